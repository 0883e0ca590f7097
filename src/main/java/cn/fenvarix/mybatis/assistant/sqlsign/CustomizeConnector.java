/*
 * Marker type for a custom connector; it is Condition's default customizeConnector.
 */
package cn.fenvarix.mybatis.assistant.sqlsign;

public interface CustomizeConnector extends SqlSign {

}
