/*
 * Extends the account-group handler so that request templates flagged as catalog (service)
 * templates are also written to ServiceTempAccMapping. Each operation first runs the parent chain
 * on the incoming row. When IS_CATALOG_TEMPLATE is true, the row's columns are copied into a new
 * DataRow for ServiceTempAccMapping and the chain runs a second time, except for
 * DefaultAccountTemplate rows. The create and update hooks delete DefaultAccountTemplate rows
 * whose ACCOUNTID matches the submitted values, then delegate. When the request's global checkbox
 * parameter is set, they also add a ServiceTempAccMapping row with a null ACCOUNTID. Request
 * parameters come from the wrapper stored in MSPThreadLocal, so that wrapper must be present on
 * the calling thread.
 */
package com.adventnet.mspdesk.persistence;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.servicedesk.utils.DataAccessUtil;
import com.adventnet.servicedesk.utils.MSPThreadLocal;
import com.manageengine.servicedesk.framework.util.SDRequestWrapper;

import java.util.ArrayList;

public class ReqTemplateAccountDataHandler extends TemplateAccountGroupDataHandler{
	
	@Override
	protected void handleOperation(DataObject dobj, DataRow dataRow, Row row, String operation)
			throws Exception {
		super.handleOperation(dobj, dataRow, row, operation);
		// The first pass above has already handled the row's own table; only catalog templates get
		// the second pass below.
		boolean isServiceTemplate = (boolean) row.get("IS_CATALOG_TEMPLATE");
		
		if(isServiceTemplate){
			
			// DefaultAccountTemplate rows are not copied into the service mapping table.
			if("DefaultAccountTemplate".equals(dataRow.getTableName())){
				return;
			}
			
			// Re-target the row's columns at the service template account mapping table
			ArrayList dataColumns = dataRow.getDataColumns();
            // These settings are read before dataRow is reassigned, because the new DataRow takes
            // them as constructor arguments.
            String forEach = dataRow.getForEach();
            String seperator = dataRow.getSeperator();
            String operationName = dataRow.getOperationName();
            String globalCheckBox = dataRow.getGlobalCheckBox();
            dataRow = new DataRow("ServiceTempAccMapping", forEach, seperator, operationName, globalCheckBox);
            for (int j = 0; j < dataColumns.size(); j++) {
            	DataColumn dataColumn = (DataColumn) dataColumns.get(j);
            	// Plain columns keep their literal value, while referencing columns keep the table
            	// and column reference instead of a value.
            	if (dataColumn.getRefTableName() == null) {
                    dataRow.addColumn(dataColumn.getColumnName(), dataColumn.getColValue(), "");
                } else {
                    dataRow.addColumn(dataColumn.getColumnName(), dataColumn.getRefTableName(), dataColumn.getRefColName(), "");
                }
            }
			// The second pass reuses the same dobj, row and operation, so changes to both tables
			// collect in one DataObject.
			super.handleOperation(dobj, dataRow, row, operation);
		}
	}
	
	@Override
	protected void handleDOForCreate(DataObject dobj, DataRow dataRow, String insertValues[],Row row) throws Exception{
		// The delete runs immediately through DataAccessUtil rather than through dobj, and only
		// for DefaultAccountTemplate rows.
		deleteDefaultAccounts(dataRow, insertValues);
		super.handleDOForCreate(dobj, dataRow, insertValues, row);
		String globalCheckBox = dataRow.getGlobalCheckBox();
        SDRequestWrapper req = (SDRequestWrapper) MSPThreadLocal.get().get("17");
		if(dataRow.getTableName().equals("ServiceTempAccMapping")) {
			// Any value other than a missing one or exactly "false" counts as checked. For
			// example, "true" or "on" adds the row.
			if (req.getParameter(globalCheckBox)!= null && !"false".equals(req.getParameter(globalCheckBox))){
				Row mappingRow = new Row("ServiceTempAccMapping");
				mappingRow.set("TEMPLATEID", row.get("TEMPLATEID"));	
				mappingRow.set("ACCOUNTID", null);
				dobj.addRow(mappingRow);
			} 
		}
	}
	
	@Override
	protected void handleDOForUpdate(DataObject dobj, DataRow dataRow, String insertValues[],Row row) throws Exception{
		deleteDefaultAccounts(dataRow, insertValues);
		super.handleDOForUpdate(dobj, dataRow, insertValues, row);
		String globalCheckBox = dataRow.getGlobalCheckBox();
        SDRequestWrapper req = (SDRequestWrapper) MSPThreadLocal.get().get("17");
        Object templateId=null;
        String operation = dataRow.getOperationName();
        // Only operation names containing "U" take this path.
        if(dataRow.getTableName().equals("ServiceTempAccMapping") && operation!=null && operation.contains("U")){
        	ArrayList colList = dataRow.getDataColumns();
			// templateId is read from the saved row using the reference column of the first
			// referencing DataColumn. It stays null if no column has a reference.
			for(int k=0;k<colList.size();k++){
				DataColumn dataColumn =(DataColumn)colList.get(k);
				if(dataColumn.getRefTableName()!=null){
					 templateId = row.get(dataColumn.getRefColName());
					 break;
				}
			}
				
			if (req.getParameter(globalCheckBox)!= null && !"false".equals(req.getParameter(globalCheckBox))){
				Criteria criteria = new Criteria(Column.getColumn("ServiceTempAccMapping", "TEMPLATEID"),templateId,0);
				DataObject defaultTemplatesDO =DataAccessUtil.getInstance().get("ServiceTempAccMapping", criteria);
				// The row is added only when the template has no ServiceTempAccMapping row stored
				// yet, so repeated updates do not add a second global row.
				if(defaultTemplatesDO.isEmpty()){
					Row mappingRow = new Row("ServiceTempAccMapping");
					mappingRow.set("TEMPLATEID", templateId);	
					mappingRow.set("ACCOUNTID", null);
					dobj.addRow(mappingRow);
				}
			} 
        }
	}
	
	
	
	private void deleteDefaultAccounts(DataRow dataRow, String insertValues[]) throws Exception {
		if("DefaultAccountTemplate".equals(dataRow.getTableName())){
			Criteria criteria = new Criteria(Column.getColumn("DefaultAccountTemplate", "ACCOUNTID"),insertValues,8);
		    DataAccessUtil.getInstance().delete(criteria);
		}
	}
}
