/*
 * Holds the package's custom message permission name as a constant.
 */
package com.caldavio.eadrumkit;

public final class Manifest
{
	public static final class permission
	{
		public static final String C2D_MESSAGE = "com.caldavio.eadrumkit.permission.C2D_MESSAGE";
	}
}
