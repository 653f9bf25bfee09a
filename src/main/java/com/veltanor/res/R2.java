/*
 * Resource ID constants grouped by resource type, in the layout of an Android R class. Code looks
 * resources up by these numbers, so each one must equal the ID of the matching resource in the
 * packaged resources. Otherwise a lookup gets the wrong resource or throws
 * Resources.NotFoundException.
 */
package com.veltanor.res;

public final class R2 {
	/**
	 * Custom attribute IDs, which are referenced from the styleable arrays below.
	 */
	public static final class attr{
		public static final int bgBtnColor=0x7f010001;
		public static final int lineColor=0x7f010000;
	}
    public static final class drawable {
        public static final int ic_launcher = 0x7f020050;
    }

    /**
     * Layout IDs used with setContentView or LayoutInflater.
     */
    public static final class layout {
        public static final int activity_main = 0x7f03000d;
		public static final int activity_data_base=0x7f030003;
		public static final int activity_http=0x7f03000a;
		public static final int activity_pinned=0x7f03000e;
		public static final int testpinned_list_item_title=0x7f030023;
		public static final int testpinned_listview_item_uninstall=0x7f030024;
    }
    
    public static final class menu{
    	public static final int main=0x7f0b0002;
    	public static final int data_base=0x7f0b0000;
    	public static final int http=0x7f0b0001;
    	public static final int pinned=0x7f0b0003;
    }

    public static final class string {
        public static final int app_name = 0x7f08000e;
        public static final int action_settings = 0x7f08000f;
        public static final int hello_world = 0x7f080010;
		public static final int title_activity_data_base=0x7f080011;
		public static final int title_activity_http=0x7f080012;
		public static final int title_activity_pinned=0x7f080013;        
    }

    public static final class style {
		public static final int AppBaseTheme=0x7f090000;
		public static final int AppTheme=0x7f090001;
    }
    
    /**
     * View IDs used with findViewById.
     */
    public static final class id {
		public static final int itemLayout=0x7f0c00aa;
		public static final int list_item_title_txt=0x7f0c00ab;
		public static final int listItemLayout=0x7f0c00ac;
		public static final int appinfo=0x7f0c00ad;
		public static final int del_layout=0x7f0c00ae;
		public static final int detail_layout=0x7f0c00af;
		public static final int icon=0x7f0c00b0;
		public static final int appsize=0x7f0c00b1;
		public static final int brief=0x7f0c00b3;
		public static final int pname=0x7f0c00b2;
		public static final int action_settings=0x7f0c00b8;
		public static final int Get=0x7f0c003b;
		public static final int Post=0x7f0c003c;
		public static final int tv=0x7f0c003e;
		public static final int GetFTP=0x7f0c003d;
		public static final int baseListView=0x7f0c0044;
    }
    /**
     * Each int[] lists the attribute IDs passed to obtainStyledAttributes. The matching int
     * constants are indexes into the TypedArray that call returns, so bgbutton_bgBtnColor=0 picks
     * the only entry of bgbutton, which holds the same value as attr.bgBtnColor.
     */
    public static final class styleable{
    	public static final int[] bgbutton=new int[]{0x7f010001};
    	public static final int bgbutton_bgBtnColor=0;
    	/**
    	 * Index 0 of dashedline, whose only entry holds the same value as attr.lineColor.
    	 */
    	public static final int dashedline_lineColor=0;
    	public static final int[] dashedline=new int[]{0x7f010000};
    }
    public static final class dimen{
    	public static final int activity_vertical_margin=0x7f060003;
    	public static final int activity_horizontal_margin=0x7f060002;
    }


}
