/*
 * Declares one permission-name string constant inside a nested permission class.
 */
package com.altenix.xueche;

public final class Manifest {
	
	public static final class permission {
		public static final java.lang.String JPUSH_MESSAGE = "com.altenix.xueche.permission.JPUSH_MESSAGE";
	}
}
