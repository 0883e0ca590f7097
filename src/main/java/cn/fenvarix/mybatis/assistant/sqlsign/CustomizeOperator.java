/*
 * Marker type for a custom operator; it is Condition's default customizeOperator.
 */
package cn.fenvarix.mybatis.assistant.sqlsign;

public interface CustomizeOperator extends SqlSign {

}
