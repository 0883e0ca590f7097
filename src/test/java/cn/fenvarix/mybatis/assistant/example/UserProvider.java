package cn.fenvarix.mybatis.assistant.example;

import cn.fenvarix.mybatis.assistant.MyBatisAssistant;
import org.apache.ibatis.builder.annotation.ProviderContext;

/**
 * The example's SQL provider: its own SELECT plus the tail built from the mapper method.
 */
public class UserProvider {

	public String wrap(Object param, ProviderContext context) {
		String sql = "SELECT id, name, age, city FROM users"
				+ MyBatisAssistant.appendSql(context.getMapperMethod(), param);
		System.out.println("SQL: " + sql);
		return sql;
	}

}
