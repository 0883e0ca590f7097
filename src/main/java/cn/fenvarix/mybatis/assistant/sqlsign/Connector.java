/*
 * Logical joiners between conditions; SqlBuilder gets their SQL text from SqlSignFactory.
 */
package cn.fenvarix.mybatis.assistant.sqlsign;

public enum Connector {
	
	AND, OR;
	
}
