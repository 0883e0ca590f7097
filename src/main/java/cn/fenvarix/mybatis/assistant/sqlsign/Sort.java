/*
 * Sort directions for Order; SqlBuilder gets their SQL text from SqlSignFactory.
 */
package cn.fenvarix.mybatis.assistant.sqlsign;

public enum Sort {
	
	DESC, ASC;
	
}
