package cn.fenvarix.mybatis.assistant.example;

import cn.fenvarix.mybatis.assistant.example.UserMapper.User;
import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs UserMapper.find inside MyBatis on an in-memory H2 database, once with a Map and once with
 * a bean, and prints the SQL built and the rows that came back.
 */
public class Example {

	public static void main(String[] args) {
		try (SqlSession session = open()) {
			UserMapper mapper = session.getMapper(UserMapper.class);
			Map<String, Object> param = new HashMap<>();
			param.put("name", "%a%");
			param.put("age", 20);
			mapper.find(param).forEach(System.out::println);
			mapper.find(new User(null, null, 30, "Rome")).forEach(System.out::println);
		}
	}

	/**
	 * A session on a new database holding the users table and a few rows. The database lasts as
	 * long as the session.
	 */
	public static SqlSession open() {
		UnpooledDataSource dataSource = new UnpooledDataSource("org.h2.Driver", "jdbc:h2:mem:example", "sa", "");
		Configuration configuration = new Configuration(
				new Environment("example", new JdbcTransactionFactory(), dataSource));
		configuration.addMapper(UserMapper.class);
		SqlSession session = new SqlSessionFactoryBuilder().build(configuration).openSession(true);
		UserMapper mapper = session.getMapper(UserMapper.class);
		mapper.createTable();
		mapper.insert(new User(1, "ann", 31, "Rome"));
		mapper.insert(new User(2, "bob", 17, "Rome"));
		mapper.insert(new User(3, "carla", 45, "Oslo"));
		mapper.insert(new User(4, "dan", 28, "Rome"));
		mapper.insert(new User(5, "eva", 52, "Rome"));
		return session;
	}

}
