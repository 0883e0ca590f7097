/*
 * Marker type for a custom sort; it is Order's default customizeSort.
 */
package cn.fenvarix.mybatis.assistant.sqlsign;

public interface CustomizeSort extends SqlSign {

}
