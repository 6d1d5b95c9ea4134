/*
 * Holds five int constants in four nested holders; none repeats a value of com.d.AppResourceIds,
 * and two of them extend its AnimResources and IdResources runs.
 */
package com.c.a;

public final class ResourceIds {

	public final static class ValueIds {

		public final static int a = 0x7f090003;

		public final static int b = 0x7f090004;

	}

	public final static class DrawableResources {

		public final static int a = 0x7f02006c;

	}

	public final static class IdResources {

		public final static int a = 0x7f080061;

	}

	public final static class LayoutResources {

		public final static int a = 0x7f030001;

	}

}
