package org.priratra.wizardroid;

public final class R {
	
	public static final class layout {
		public static final int wizard = 0x7f030040;
	}
	
	public static final class id {
		public static final int wizard_button_bar = 0x7f0500b0;

		public static final int step_container = 0x7f050000;
		
		public static final int horizontal_line = 0x7f0500af;
		
		public static final int wizard_next_button = 0x7f050002;

		public static final int wizard_previous_button = 0x7f050001;
	}
	
	public static final class string {
		public static final int action_previous = 0x7f060000;

		public static final int action_next = 0x7f060001;
		
		public static final int action_finish = 0x7f060002;
	}
	
}
