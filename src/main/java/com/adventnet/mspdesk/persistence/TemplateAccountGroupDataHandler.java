/*
 * Links a template to account groups named in the request, then lets the parent template-account
 * handler run. The table name picks the entity name passed to MSPTemplateAccountGroupUtil. The
 * associated_account_groups parameter, a bracketed comma list, is stripped of brackets and split
 * into ids for mapping, together with a flag saying whether the operation is an update. An absent
 * or "[]" list removes existing group mappings, but only on update.
 */
package com.adventnet.mspdesk.persistence;

import com.adventnet.mspdesk.util.MSPTemplateAccountGroupUtil;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.servicedesk.utils.MSPThreadLocal;
import com.manageengine.servicedesk.framework.util.SDRequestWrapper;

import java.util.HashMap;

public class TemplateAccountGroupDataHandler extends TemplateAccountDataHandler {
	
	@Override
	protected void handleOperation(DataObject dobj, DataRow dataRow, Row row, String operation) throws Exception {
		
		HashMap entityNamesMap = new HashMap();
		
		entityNamesMap.put("ServiceTempAccMapping", "service_catalog");
		entityNamesMap.put("ReqtempAccountMapping", "incident_template");
		
		// Any table other than the two keys gives a null entity name.
		String entityName = (String) entityNamesMap.get(dataRow.getTableName());
		SDRequestWrapper req = (SDRequestWrapper) MSPThreadLocal.get().get("17");
		String accountGroups = req.getParameter("associated_account_groups");
		if(accountGroups != null && !("[]".equals(accountGroups))) {
			// For example, "[3,7]" becomes "3,7" and then the ids {"3","7"}. Spaces are not
			// trimmed.
			accountGroups = accountGroups.replaceAll("\\[", "").replaceAll("\\]", "");
			String[] accountGroupsIds = accountGroups.split(",");
			MSPTemplateAccountGroupUtil.getInstance(entityName).mapEntityToAccountGroup(dobj, accountGroupsIds, entityName, ("update".equals(operation)));
		} else {
			// On create with no groups, nothing is mapped or deleted here.
			if("update".equals(operation)) {
				MSPTemplateAccountGroupUtil.getInstance(entityName).deleteAccountGroupMapping(dobj, entityName);
			}
		}
		
		super.handleOperation(dobj, dataRow, row, operation);
	}
	
	
}
