/*
 * Runs UserMapper.find through MyBatis on the rows that Example.open inserts into H2, and compares
 * the returned ids in order, so both the filter and the descending age sort are checked.
 */
package cn.fenvarix.mybatis.assistant;

import cn.fenvarix.mybatis.assistant.example.Example;
import cn.fenvarix.mybatis.assistant.example.UserMapper;
import cn.fenvarix.mybatis.assistant.example.UserMapper.User;
import org.apache.ibatis.session.SqlSession;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/**
 * Job 7: the example's mapper, run by MyBatis on H2, returns the matching rows in the order asked.
 */
public class MyBatisExampleTest {

	/**
	 * H2 reports the unquoted id column as ID, so that is the key in each row map.
	 */
	private static List<Object> ids(List<Map<String, Object>> rows) {
		return rows.stream().map(row -> row.get("ID")).collect(Collectors.toList());
	}

	@Test
	public void providerTailFiltersAndOrdersRows() {
		try (SqlSession session = Example.open()) {
			UserMapper mapper = session.getMapper(UserMapper.class);
			Map<String, Object> param = new HashMap<>();
			param.put("name", "%a%");
			param.put("age", 20);
			// Name LIKE %a% drops bob (2), all others are 20 or older, and age descending gives
			// 52, 45, 31, 28.
			assertEquals(Arrays.asList(5, 3, 1, 4), ids(mapper.find(param)));
			// age >= 30 and Rome leaves ann (31) and eva (52); carla is in Oslo and dan is 28.
			assertEquals(Arrays.asList(5, 1), ids(mapper.find(new User(null, null, 30, "Rome"))));
		}
	}

}
