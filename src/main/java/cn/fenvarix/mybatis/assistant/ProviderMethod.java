package cn.fenvarix.mybatis.assistant;

/**
 * @description 定义 SQL 提供类的方法
 * 
 */
public interface ProviderMethod {

	/**
	 * Interface fields are implicitly static final, so this is a shared name constant.
	 */
	String WRAP = "wrap";

}
