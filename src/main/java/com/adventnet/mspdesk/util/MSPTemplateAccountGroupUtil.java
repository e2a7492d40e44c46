/*
 * Adds account-group mapping rows for the template in a DataObject. Each row is keyed by entity
 * name, the RequestTemplate row's TEMPLATEID and one group id. With isUpdate, the stored mappings
 * for that entity and template are first deleted straight through DataAccessUtil, and new rows
 * only go into the DataObject.
 */
package com.adventnet.mspdesk.util;

import com.adventnet.ds.query.*;
import com.adventnet.persistence.*;
import com.adventnet.servicedesk.utils.DataAccessUtil;

public class MSPTemplateAccountGroupUtil {

	public static MSPTemplateAccountGroupUtil getInstance(String entityName) {
		return new MSPTemplateAccountGroupUtil();
	}

	public void mapEntityToAccountGroup(DataObject dobj, String[] accountGroupIds, String entityName, boolean isUpdate) {
		if (isUpdate) {
			deleteAccountGroupMapping(dobj, entityName);
		}
		// A null entityName adds nothing, even after an update's delete. In that case
		// accountGroupIds may be null, since its length is never read.
		for (int i = 0; entityName != null && i < accountGroupIds.length; i++) {
			Row mappingRow = new Row("TemplateAccGroupMapping");
			mappingRow.set("ENTITY_NAME", entityName);
			mappingRow.set("TEMPLATEID", dobj.getRow("RequestTemplate").get("TEMPLATEID"));
			mappingRow.set("ACCOUNTGROUPID", accountGroupIds[i]);
			dobj.addRow(mappingRow);
		}
	}

	public void deleteAccountGroupMapping(DataObject dobj, String entityName) {
		Criteria criteria = new Criteria(Column.getColumn("TemplateAccGroupMapping", "ENTITY_NAME"), entityName, 0);
		DataAccessUtil.getInstance().delete(criteria.and(new Criteria(Column.getColumn("TemplateAccGroupMapping", "TEMPLATEID"), dobj.getRow("RequestTemplate").get("TEMPLATEID"), 0)));
	}
}
