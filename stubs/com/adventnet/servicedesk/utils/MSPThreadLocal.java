// Stand-in for the platform's thread-local request attributes.
package com.adventnet.servicedesk.utils;

import java.util.HashMap;

public class MSPThreadLocal {
	static ThreadLocal local = ThreadLocal.withInitial(HashMap::new);

	public static HashMap get() {
		return (HashMap) local.get();
	}
}
