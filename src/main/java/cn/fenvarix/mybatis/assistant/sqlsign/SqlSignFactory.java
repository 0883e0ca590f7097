package cn.fenvarix.mybatis.assistant.sqlsign;

import cn.fenvarix.mybatis.assistant.exception.SqlMethodCanNotReturnNullException;
import cn.fenvarix.mybatis.assistant.exception.WrapSqlFailedException;

/**
 * Gives the SQL text of a sign: the enum's own, or that of a custom class's create(). Operators
 * and connectors carry one space either side, sorts one space before.
 */
public class SqlSignFactory {

	public static String operator(Operator operator) {
		switch (operator) {
		case LESS_THAN:
			return " < ";
		case GREATER_THAN:
			return " > ";
		case LIKE:
			return " LIKE ";
		case NO_EQUAL:
			return " <> ";
		case GREATER_OR_EQUAL:
			return " >= ";
		case LESS_OR_EQUAL:
			return " <= ";
		case NOT_LIKE:
			return " NOT LIKE ";
		case IN:
			return " IN ";
		case NOT_IN:
			return " NOT IN ";
		default:
			return " = ";
		}
	}

	public static String connector(Connector connector) {
		return " " + connector.name() + " ";
	}

	public static String sort(Sort sort) {
		return " " + sort.name();
	}

	/**
	 * Null when the class is the annotation's default, the interface itself.
	 */
	public static String operator(Class<? extends CustomizeOperator> customizeOperator) {
		String sign = create(customizeOperator, CustomizeOperator.class);
		return sign == null ? null : " " + sign + " ";
	}

	public static String connector(Class<? extends CustomizeConnector> customizeConnector) {
		String sign = create(customizeConnector, CustomizeConnector.class);
		return sign == null ? null : " " + sign + " ";
	}

	public static String sort(Class<? extends CustomizeSort> customizeSort) {
		String sign = create(customizeSort, CustomizeSort.class);
		return sign == null ? null : " " + sign;
	}

	/**
	 * Makes the custom class through its no-argument constructor and returns its create() text.
	 */
	private static String create(Class<? extends SqlSign> sqlSign, Class<? extends SqlSign> none) {
		if (sqlSign == none) {
			return null;
		}
		SqlSign instance;
		try {
			instance = sqlSign.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new WrapSqlFailedException(e);
		}
		String sign = instance.create();
		if (sign == null) {
			throw new SqlMethodCanNotReturnNullException(sqlSign.getName() + ".create() returned null");
		}
		return sign;
	}

}
