/*
 * Checks the exact SQL tail that MyBatisAssistant.appendSql builds from @Where and @Order on the
 * methods of a nested mapper interface, with Map, bean and null parameters, and the spaced signs
 * that SqlSignFactory gives for each enum. Each test looks up an annotated method by name through
 * append, builds Map parameters with map, and compares whole strings, so spacing, term order and
 * connectors are all part of what is checked.
 */
package cn.fenvarix.mybatis.assistant;

import cn.fenvarix.mybatis.assistant.annotation.Column;
import cn.fenvarix.mybatis.assistant.annotation.Condition;
import cn.fenvarix.mybatis.assistant.annotation.Order;
import cn.fenvarix.mybatis.assistant.annotation.Where;
import cn.fenvarix.mybatis.assistant.example.UserMapper.User;
import cn.fenvarix.mybatis.assistant.exception.NotFindGetMethodException;
import cn.fenvarix.mybatis.assistant.exception.NotSupportMultiParameterInjectionException;
import cn.fenvarix.mybatis.assistant.exception.SqlMethodCanNotReturnNullException;
import cn.fenvarix.mybatis.assistant.exception.WrapSqlFailedException;
import cn.fenvarix.mybatis.assistant.sqlsign.Connector;
import cn.fenvarix.mybatis.assistant.sqlsign.CustomizeConnector;
import cn.fenvarix.mybatis.assistant.sqlsign.CustomizeOperator;
import cn.fenvarix.mybatis.assistant.sqlsign.CustomizeSort;
import cn.fenvarix.mybatis.assistant.sqlsign.Operator;
import cn.fenvarix.mybatis.assistant.sqlsign.Sort;
import cn.fenvarix.mybatis.assistant.sqlsign.SqlSignFactory;
import org.junit.Test;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * Jobs 1 to 6 of the library, through appendSql on the annotated methods of a mapper.
 */
public class MyBatisAssistantTest {

	/**
	 * Never implemented: only the annotations on its methods are read, and method names must stay
	 * unique because append picks the first match by name.
	 */
	interface Mapper {

		@Where({ @Condition(column = @Column("name"), property = "name"),
				@Condition(column = @Column("age"), property = "age"),
				@Condition(column = @Column("city"), property = "city") })
		void map(Map<String, Object> param);

		/**
		 * A condition's connector joins it to the next kept term, so with age null the OR set on
		 * name still comes before city.
		 */
		@Where({ @Condition(column = @Column("name"), property = "name", connector = Connector.OR),
				@Condition(column = @Column("age"), property = "age", operator = Operator.GREATER_THAN),
				@Condition(column = @Column("city"), property = "city") })
		void bean(User user);

		/**
		 * The property matches no getter on User, which the bean test expects to raise
		 * NotFindGetMethodException.
		 */
		@Where(@Condition(column = @Column("name"), property = "nmae"))
		void misspelled(User user);

		@Where({ @Condition(column = @Column("name"), property = "name", operator = Operator.LIKE),
				@Condition(column = @Column(value = "age >= ?", isDefined = true), property = "age") })
		@Order(column = "age", sort = Sort.DESC)
		void likeAndAge(Map<String, Object> param);

		/**
		 * A defined column's text replaces the column and operator, so LIKE has no effect, while
		 * OR is kept; deleted = 0 has no mark and appears because city is given.
		 */
		@Where({ @Condition(column = @Column(value = "age > ?", isDefined = true), property = "age",
				operator = Operator.LIKE, connector = Connector.OR),
				@Condition(column = @Column(value = "deleted = 0", isDefined = true), property = "city") })
		void defined(Map<String, Object> param);

		/**
		 * Two marks for one property are rejected with NotSupportMultiParameterInjectionException.
		 */
		@Where(@Condition(column = @Column(value = "age BETWEEN ? AND ?", isDefined = true), property = "age"))
		void twoMarks(Map<String, Object> param);

		@Order(column = "id")
		void orderOnly(Map<String, Object> param);

		/**
		 * The custom classes take the place of the default EQUAL, the AND connector and the stated
		 * ASC, giving ILIKE, OR and DESC NULLS LAST.
		 */
		@Where({ @Condition(column = @Column("name"), property = "name", customizeOperator = Ilike.class,
				customizeConnector = Or.class), @Condition(column = @Column("city"), property = "city") })
		@Order(column = "id", sort = Sort.ASC, customizeSort = DescNullsLast.class)
		void custom(Map<String, Object> param);

		/**
		 * This class has only a String constructor, so getDeclaredConstructor() fails and the
		 * reflective error comes back wrapped in WrapSqlFailedException.
		 */
		@Order(column = "id", customizeSort = NoDefaultConstructor.class)
		void notInstantiable(Map<String, Object> param);

		@Where(@Condition(column = @Column("name"), property = "name", customizeOperator = NullSign.class))
		void nullSign(Map<String, Object> param);

	}

	/**
	 * Custom sign classes must be public static with a no-argument constructor, since
	 * SqlSignFactory creates them by reflection and adds the spaces around the returned text.
	 */
	public static class Ilike implements CustomizeOperator {
		public String create() {
			return "ILIKE";
		}
	}

	public static class Or implements CustomizeConnector {
		public String create() {
			return "OR";
		}
	}

	public static class DescNullsLast implements CustomizeSort {
		public String create() {
			return "DESC NULLS LAST";
		}
	}

	public static class NoDefaultConstructor implements CustomizeSort {
		public NoDefaultConstructor(String sort) {
		}

		public String create() {
			return "DESC";
		}
	}

	public static class NullSign implements CustomizeOperator {
		public String create() {
			return null;
		}
	}

	/**
	 * An unknown name throws NoSuchMethodException rather than failing an assertion.
	 */
	private static String append(String name, Object param) throws Exception {
		for (Method method : Mapper.class.getMethods()) {
			if (method.getName().equals(name)) {
				return MyBatisAssistant.appendSql(method, param);
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * Takes alternating keys and values: keys must be Strings and the count even, or a cast or
	 * index error follows. HashMap keeps null values, which the tests use to show that null terms
	 * are dropped.
	 */
	private static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	@Test
	public void mapParamKeepsTermsWithValuesInDeclaredOrder() throws Exception {
		assertEquals(" WHERE name = #{name} AND city = #{city}", append("map", map("name", "ann", "city", "Rome")));
		// name is null and city is absent, so only age is kept and no connector is left in front
		// of it.
		assertEquals(" WHERE age = #{age}", append("map", map("name", null, "age", 3)));
	}

	@Test
	public void noTermKeptOrNullParamGivesNoWhere() throws Exception {
		assertEquals("", append("map", map("name", null, "other", "x")));
		// A null parameter gives an empty string, not an error.
		assertEquals("", append("map", null));
	}

	@Test
	public void beanParamReadsGettersAndDropsNulls() throws Exception {
		assertEquals(" WHERE name = #{name} OR age > #{age} AND city = #{city}",
				append("bean", new User(1, "ann", 30, "Rome")));
		assertEquals(" WHERE name = #{name} OR city = #{city}", append("bean", new User(1, "ann", null, "Rome")));
		assertThrows(NotFindGetMethodException.class, () -> append("misspelled", new User(1, "ann", 30, "Rome")));
	}

	@Test
	public void enumsGiveSpacedSigns() {
		// Read by ordinal, so this array must follow the declaration order of Operator.
		String[] operators = { " = ", " < ", " > ", " LIKE ", " <> ", " >= ", " <= ", " NOT LIKE ", " IN ",
				" NOT IN " };
		for (Operator operator : Operator.values()) {
			assertEquals(operators[operator.ordinal()], SqlSignFactory.operator(operator));
		}
		assertEquals(" AND ", SqlSignFactory.connector(Connector.AND));
		assertEquals(" OR ", SqlSignFactory.connector(Connector.OR));
		assertEquals(" ASC", SqlSignFactory.sort(Sort.ASC));
		assertEquals(" DESC", SqlSignFactory.sort(Sort.DESC));
	}

	@Test
	public void likeWithDefinedColumnAndDescendingOrder() throws Exception {
		assertEquals(" WHERE name LIKE #{name} AND age >= #{age} ORDER BY age DESC",
				append("likeAndAge", map("name", "an%", "age", 15)));
	}

	@Test
	public void definedColumnTakesOneMarkIgnoresOperatorKeepsConnector() throws Exception {
		// With age 3 and city Rome, ? becomes #{age}, LIKE is ignored and OR joins the fixed
		// deleted = 0 text.
		assertEquals(" WHERE age > #{age} OR deleted = 0", append("defined", map("age", 3, "city", "Rome")));
		assertThrows(NotSupportMultiParameterInjectionException.class, () -> append("twoMarks", map("age", 3)));
	}

	@Test
	public void orderDefaultsToAscending() throws Exception {
		// orderOnly has no @Where, so the name entry adds nothing, and an unset sort gives ASC.
		assertEquals(" ORDER BY id ASC", append("orderOnly", map("name", "ann")));
	}

	@Test
	public void customSignsOverrideEnums() throws Exception {
		assertEquals(" WHERE name ILIKE #{name} OR city = #{city} ORDER BY id DESC NULLS LAST",
				append("custom", map("name", "ann", "city", "Rome")));
	}

	@Test
	public void customSignErrors() throws Exception {
		// The sort is created even for a null parameter, so the constructor failure surfaces here.
		assertThrows(WrapSqlFailedException.class, () -> append("notInstantiable", null));
		assertThrows(SqlMethodCanNotReturnNullException.class, () -> append("nullSign", map("name", "ann")));
	}

}
