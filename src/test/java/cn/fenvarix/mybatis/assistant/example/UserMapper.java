/*
 * Declares the example's users table mapper: createTable and insert carry their own SQL, while
 * find gets its SELECT from UserProvider, which appends the WHERE and ORDER BY tail that
 * MyBatisAssistant builds from find's own annotations. Example.open calls createTable once and
 * insert for each row before find is used.
 */
package cn.fenvarix.mybatis.assistant.example;

import cn.fenvarix.mybatis.assistant.ProviderMethod;
import cn.fenvarix.mybatis.assistant.annotation.Column;
import cn.fenvarix.mybatis.assistant.annotation.Condition;
import cn.fenvarix.mybatis.assistant.annotation.Order;
import cn.fenvarix.mybatis.assistant.annotation.Where;
import cn.fenvarix.mybatis.assistant.sqlsign.Operator;
import cn.fenvarix.mybatis.assistant.sqlsign.Sort;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.Update;

import java.util.List;
import java.util.Map;

/**
 * The example's mapper: its find method takes the WHERE and ORDER BY tail from its annotations.
 */
public interface UserMapper {

	/**
	 * The column names match the getters of User so the same bean fills both insert and find.
	 */
	@Update("CREATE TABLE users (id INT PRIMARY KEY, name VARCHAR(20), age INT, city VARCHAR(20))")
	void createTable();

	@Insert("INSERT INTO users (id, name, age, city) VALUES (#{id}, #{name}, #{age}, #{city})")
	void insert(User user);

	/**
	 * The parameter is a Map or a User.
	 */
	@SelectProvider(type = UserProvider.class, method = ProviderMethod.WRAP)
	@Where({ @Condition(column = @Column("name"), property = "name", operator = Operator.LIKE),
			@Condition(column = @Column(value = "age >= ?", isDefined = true), property = "age"),
			@Condition(column = @Column("city"), property = "city") })
	@Order(column = "age", sort = Sort.DESC)
	List<Map<String, Object>> find(Object param);

	/**
	 * Immutable bean whose getters feed the insert's #{...} marks and, when a User is passed to
	 * find, its conditions; id has no condition, so it never filters.
	 */
	class User {

		private final Integer id;
		private final String name;
		/**
		 * Boxed so it can be null, which drops the age term from the WHERE of find.
		 */
		private final Integer age;
		private final String city;

		public User(Integer id, String name, Integer age, String city) {
			this.id = id;
			this.name = name;
			this.age = age;
			this.city = city;
		}

		public Integer getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public Integer getAge() {
			return age;
		}

		public String getCity() {
			return city;
		}

	}

}
