package cn.fenvarix.mybatis.assistant.sqlsign;

/**
 * @description 由系统在生成 SQL 时，通过反射创建 SQL 拼接符、排序方式、拼接符
 * 
 */
public interface SqlSign {
	
	/**
	 * 创建由系统自己拼接的 SQL 字符串
	 */
	String create();
	
}
