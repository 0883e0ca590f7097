/*
 * Turns a mapper method's Where and Order annotations, plus the call's argument, into a WHERE and
 * ORDER BY SQL suffix.
 */
package cn.fenvarix.mybatis.assistant;

import cn.fenvarix.mybatis.assistant.annotation.Order;
import cn.fenvarix.mybatis.assistant.annotation.Where;

import java.lang.reflect.Method;

/**
 * MyBatis助手核心类
 * 
 */
public class MyBatisAssistant {
	
	/**
	 * One builder is shared by all calls; it holds no fields.
	 */
	private static SqlBuilder builder = new SqlBuilder();
	
	public static String appendSql(Method method, Object param) {
		Where where = method.getAnnotation(Where.class);
		Order order = method.getAnnotation(Order.class);
		return builder.build(param, where, order);
	}
	
}
