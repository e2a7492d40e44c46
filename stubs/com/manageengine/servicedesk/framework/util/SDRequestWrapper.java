// Stand-in for the platform's request: the posted form's name=value parameters.
package com.manageengine.servicedesk.framework.util;

import java.util.HashMap;

public class SDRequestWrapper {
	HashMap parameters = new HashMap();

	public SDRequestWrapper(String form) {
		for (String parameter : form.split(" ")) {
			parameters.put(parameter.split("=")[0], parameter.replaceFirst(".*?=", ""));
		}
	}

	public String getParameter(String name) {
		return (String) parameters.get(name);
	}
}
