// Stand-in for the platform's form framework: the start.
package com.adventnet.mspdesk.persistence;

import com.adventnet.ds.query.*;
import com.adventnet.persistence.*;
import com.adventnet.servicedesk.utils.*;
import com.manageengine.servicedesk.framework.util.SDRequestWrapper;

import java.util.Scanner;

public class TemplateForm {

	public static void main(String[] args) throws Exception {
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			post(in.nextLine());
			System.out.println(DataAccessUtil.getInstance().rows);
		}
	}

	static void post(String line) throws Exception {
		String[] words = line.split(" ", 2);
		SDRequestWrapper req = new SDRequestWrapper(words[1]);
		MSPThreadLocal.get().put("17", req);
		Row templateRow = new Row("RequestTemplate");
		templateRow.set("TEMPLATEID", req.getParameter("TEMPLATEID"));
		templateRow.set("IS_CATALOG_TEMPLATE", Boolean.valueOf(req.getParameter("IS_CATALOG_TEMPLATE")));
		DataObject dobj = new DataObject();
		dobj.addRow(templateRow);
		if ("update".equals(words[0])) {
			dobj = DataAccessUtil.getInstance().get("RequestTemplate", new Criteria(Column.getColumn("RequestTemplate", "TEMPLATEID"), templateRow.get("TEMPLATEID"), 0));
		}
		for (DataRow dataRow : new DataRow[] {new DataRow("ReqtempAccountMapping", "accounts", ",", "CU", "all_accounts"), new DataRow("DefaultAccountTemplate", "default_accounts", ",", "CU", null)}) {
			dataRow.addColumn("TEMPLATEID", "RequestTemplate", "TEMPLATEID", "");
			dataRow.addColumn("ACCOUNTID", null, "");
			new ReqTemplateAccountDataHandler().handleOperation(dobj, dataRow, dobj.getRow("RequestTemplate"), words[0]);
		}
		DataAccessUtil.getInstance().commit(dobj);
	}
}
