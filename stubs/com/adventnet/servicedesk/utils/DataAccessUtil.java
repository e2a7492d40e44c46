// Stand-in for the platform's database: an in-memory store.
package com.adventnet.servicedesk.utils;

import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.*;

public class DataAccessUtil {
	static DataAccessUtil instance = new DataAccessUtil();
	public DataObject rows = new DataObject();

	public static DataAccessUtil getInstance() {
		return instance;
	}

	public DataObject get(String tableName, Criteria criteria) {
		DataObject dobj = new DataObject();
		rows.stream().filter(row -> criteria.matches((Row) row)).forEach(dobj::add);
		return dobj;
	}

	public void delete(Criteria criteria) {
		rows.removeIf(row -> criteria.matches((Row) row));
	}

	public void commit(DataObject dobj) {
		rows.removeAll(dobj);
		rows.addAll(dobj);
	}
}
