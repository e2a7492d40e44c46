/*
 * Drives TemplateForm.post with lines of the form "operation name=value ...", then checks which
 * values land in each mapping table of DataAccessUtil's store. The stored column values are
 * space-joined in store order and compared with an expected string.
 */
package com.adventnet.mspdesk.persistence;

import com.adventnet.persistence.Row;
import com.adventnet.servicedesk.utils.DataAccessUtil;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TemplateFormTest {

	@Before
	public void clear() {
		// The store behind getInstance is shared by every test, so each test starts by emptying
		// it.
		DataAccessUtil.getInstance().rows.clear();
	}

	// Posts the lines, then lists the column's values in the table's stored rows.
	static String post(String table, String column, String... lines) throws Exception {
		for (String line : lines) {
			TemplateForm.post(line);
		}
		// Each value is followed by a space, so expected strings end in one, and a null column
		// value is written as "null".
		String values = "";
		for (Object row : DataAccessUtil.getInstance().rows) {
			if (((Row) row).getTableName().equals(table)) {
				values += ((Row) row).get(column) + " ";
			}
		}
		return values;
	}

	@Test
	public void incidentTemplateAccounts() throws Exception {
		// Updating template 2 with an empty accounts value is expected to remove its row for 6 and
		// add none, leaving template 1's 4 and 5.
		assertEquals("4 5 ", post("ReqtempAccountMapping", "ACCOUNTID", "create TEMPLATEID=1 accounts=4,5", "create TEMPLATEID=2 accounts=6", "update TEMPLATEID=2 accounts="));
	}

	@Test
	public void serviceCatalogAccounts() throws Exception {
		assertEquals("4 null 7 null ", post("ServiceTempAccMapping", "ACCOUNTID", "create TEMPLATEID=1 IS_CATALOG_TEMPLATE=true accounts=4 default_accounts=5 all_accounts=true", "create TEMPLATEID=2 IS_CATALOG_TEMPLATE=true accounts=6 all_accounts=false", "update TEMPLATEID=2 accounts=7 all_accounts=true"));
	}

	@Test
	public void defaultTemplateOfAccounts() throws Exception {
		assertEquals("2 ", post("DefaultAccountTemplate", "TEMPLATEID", "create TEMPLATEID=1 default_accounts=6", "create TEMPLATEID=2 default_accounts=6"));
	}

	@Test
	public void accountGroups() throws Exception {
		assertEquals("9 9 ", post("TemplateAccGroupMapping", "ACCOUNTGROUPID", "create TEMPLATEID=1 IS_CATALOG_TEMPLATE=true associated_account_groups=[7]", "create TEMPLATEID=2 associated_account_groups=[8]", "update TEMPLATEID=1 associated_account_groups=[9]", "update TEMPLATEID=2"));
		// Posting no lines only reads the store, here the ENTITY_NAME of the same mapping rows.
		assertEquals("incident_template service_catalog ", post("TemplateAccGroupMapping", "ENTITY_NAME"));
	}
}
