/*
 * Comparison kinds for a condition; SqlBuilder gets their SQL text from SqlSignFactory.
 */
package cn.fenvarix.mybatis.assistant.sqlsign;

public enum Operator {
	
	EQUAL, LESS_THAN, GREATER_THAN,
	LIKE, NO_EQUAL, GREATER_OR_EQUAL,
	LESS_OR_EQUAL, NOT_LIKE, IN, NOT_IN;
	
}
