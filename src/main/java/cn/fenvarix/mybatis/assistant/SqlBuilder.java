/*
 * Builds the SQL suffix added to a MyBatis statement: an optional WHERE clause, then an optional
 * ORDER BY. build sends Map arguments to mapParam and any other object to beanParam. Both keep
 * only the Where conditions whose property value is non-null, then render each one through
 * condition. Values are never inlined: each property becomes a #{name} placeholder for MyBatis to
 * bind. The sign from the enum is looked up first, and the customize class replaces it whenever
 * that lookup yields a non-null string.
 */
package cn.fenvarix.mybatis.assistant;

import cn.fenvarix.mybatis.assistant.annotation.Column;
import cn.fenvarix.mybatis.assistant.annotation.Condition;
import cn.fenvarix.mybatis.assistant.annotation.Order;
import cn.fenvarix.mybatis.assistant.annotation.Where;
import cn.fenvarix.mybatis.assistant.exception.NotFindGetMethodException;
import cn.fenvarix.mybatis.assistant.exception.NotSupportMultiParameterInjectionException;
import cn.fenvarix.mybatis.assistant.exception.WrapSqlFailedException;
import cn.fenvarix.mybatis.assistant.sqlsign.Connector;
import cn.fenvarix.mybatis.assistant.sqlsign.CustomizeConnector;
import cn.fenvarix.mybatis.assistant.sqlsign.CustomizeOperator;
import cn.fenvarix.mybatis.assistant.sqlsign.CustomizeSort;
import cn.fenvarix.mybatis.assistant.sqlsign.Operator;
import cn.fenvarix.mybatis.assistant.sqlsign.Sort;
import cn.fenvarix.mybatis.assistant.sqlsign.SqlSignFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description 创建Sql
 * 
 */
public class SqlBuilder {

	/**
	 * With a null param and no Order the result is an empty string; a Map holding status plus an
	 * Order on id gives " WHERE " + condition text + " ORDER BY id" + sort sign.
	 */
	public String build(Object param, Where where, Order order) {
		String whereSql = "";
		if (param != null) {
			if (param instanceof Map) {
				whereSql = mapParam((Map) param, where);
			} else {
				whereSql = beanParam(param, where);
			}
		}
		String orderSql = "";
		if (order != null) {
			String column = order.column();
			Sort sort = order.sort();
			// 系统排序方式
			String sortSql = SqlSignFactory.sort(sort);
			// 通过反射获取排序方式
			Class<? extends CustomizeSort> customizeSort = order.customizeSort();
			String userSort = SqlSignFactory.sort(customizeSort);
			// 使用用户自定义的排序方式
			if (userSort != null) {
				sortSql = userSort;
			}
			// The column is followed directly by sortSql with no space added, so any separation
			// must come from the sign string.
			orderSql = " ORDER BY " + column + sortSql;
		}
		return whereSql + orderSql;
	}

	private String mapParam(Map map, Where where) {
		if (where != null) {
			List<Condition> list = new ArrayList<>();
			StringBuffer sb = new StringBuffer();
			// A key that is missing or maps to null drops that condition, so optional filters can
			// simply be left out of the map.
			for (Condition condition : where.value()) {
				String property = condition.property();
				Object value = map.get(property);
				if (value != null) {
					list.add(condition);
				}
			}
			// A connector follows every kept condition except the last, so none trails the final
			// one.
			boolean isLast = false;
			for (int i = 0, size = list.size(); i < size; i++) {
				Condition c = list.get(i);
				if (i == size - 1) {
					isLast = true;
				}
				sb.append(this.condition(c, isLast));
			}
			// If every value was null the clause is left out entirely rather than emitting a bare
			// WHERE.
			if (sb.length() > 0) {
				return " WHERE " + sb.toString();
			}
			return "";
		}
		return "";
	}

	private String beanParam(Object object, Where where) {
		if (where != null) {
			Class<?> paramClass = object.getClass();
			List<Condition> list = new ArrayList<>();
			StringBuffer sb = new StringBuffer();
			for (Condition condition : where.value()) {
				String property = condition.property();
				try {
					// The getter name is "get" plus the property with its first letter uppercased,
					// e.g. userName becomes getUserName.
					Method method = paramClass.getMethod("get" + property.substring(0, 1).toUpperCase()
							+ property.substring(1));
					Object value = method.invoke(object);
					if (value != null) {
						list.add(condition);
					}
				} catch (NoSuchMethodException e) {
					throw new NotFindGetMethodException(e);
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					throw new NotFindGetMethodException(e);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					// The exception thrown inside the getter is unwrapped, so its own cause is
					// what gets reported.
					throw new WrapSqlFailedException(e.getCause());
				}
			}
			boolean isLast = false;
			for (int i = 0, size = list.size(); i < size; i++) {
				Condition c = list.get(i);
				if (i == size - 1) {
					isLast = true;
				}
				sb.append(this.condition(c, isLast));
			}
			if (sb.length() > 0) {
				return " WHERE " + sb.toString();
			}
			return "";
		}
		return "";
	}

	private String condition(Condition condition, boolean isLast) {
		Column column = condition.column();
		String property = condition.property();
		boolean defined = column.isDefined();
		String value = column.value();
		// 用户自定义条件语句
		if (defined) {
			// Custom text may hold at most one ?, which becomes the placeholder; e.g. "age > ?"
			// for property age becomes "age > #{age}".
			int questionMarks = 0;
			for (char c : value.toCharArray()) {
				if (c == '?') {
					questionMarks++;
				}
			}
			if (questionMarks > 1) {
				throw new NotSupportMultiParameterInjectionException("in column ? quantity more than 1");
			}
			if (questionMarks == 1) {
				value = value.replace("?", this.wrapProperty(property));
			}
		}
		Operator operator = condition.operator();
		Connector connector = condition.connector();
		// 使用系统默认的拼接方式和拼接符
		String oper = SqlSignFactory.operator(operator);
		String conn = SqlSignFactory.connector(connector);
		// 通过反射获取拼接方式和拼接符号
		Class<? extends CustomizeOperator> customizeOperator = condition.customizeOperator();
		Class<? extends CustomizeConnector> customizeConnector = condition.customizeConnector();
		// The custom splicing way is used
		String userOperator = SqlSignFactory.operator(customizeOperator);
		String userConnector = SqlSignFactory.connector(customizeConnector);
		// 使用用户自定义的拼接方式和拼接符号
		if (userOperator != null) {
			oper = userOperator;
		}
		if (userConnector != null) {
			conn = userConnector;
		}
		// 开始拼接sql
		String result;
		// A defined column ignores the operator and its text stands alone; otherwise column,
		// operator sign and placeholder are joined with no spaces added.
		if (defined) {
			result = value;
		} else {
			result = value + oper + this.wrapProperty(property);
		}
		if (!isLast) {
			result = result + conn;
		}
		return result;
	}

	/**
	 * The MyBatis #{...} syntax binds the value as a parameter instead of literal SQL text.
	 */
	private String wrapProperty(String property) {
		return "#{" + property + "}";
	}
	
}
