package com.gardabex.extractor;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int background=0x7f040000;
        public static final int line=0x7f040002;
        public static final int orange=0x7f040001;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int button_selector=0x7f020001;
        public static final int dir=0x7f020002;
        public static final int doc=0x7f020003;
        public static final int file=0x7f020004;
        public static final int folder=0x7f020005;
        public static final int gradient_green=0x7f020006;
        public static final int gradient_orange=0x7f020007;
        public static final int home=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int list_selector=0x7f02000a;
        public static final int liyujiang=0x7f02000b;
        public static final int ppt=0x7f02000c;
        public static final int unkn=0x7f02000d;
        public static final int updir=0x7f02000e;
        public static final int xls=0x7f02000f;
    }
    public static final class dimen {
        public static final int button_width=0x7f050001;
        public static final int dialog_list_height=0x7f050003;
        public static final int dialog_width=0x7f050002;
        public static final int title_height=0x7f050000;
    }
    public static final class string {
        public static final int TCDeleteThread=0x7f060007;
        public static final int TCEmptyFbNotAllowed=0x7f060000;
        public static final int TCFeedbackAlreadySubmit=0x7f060008;
        public static final int TCFeedbackCancel=0x7f060006;
        public static final int TCFeedbackCannotEmpty=0x7f060009;
        public static final int TCFeedbackContactHint=0x7f060003;
        public static final int TCFeedbackContentHint=0x7f060004;
        public static final int TCFeedbackConversationTitle=0x7f060002;
        public static final int TCFeedbackSubmmit=0x7f060005;
        public static final int TCFeedbackTitle=0x7f060001;
        public static final int about=0x7f06000e;
        public static final int alert=0x7f06001f;
        public static final int app_name=0x7f06000a;
        public static final int btn_cancel=0x7f060010;
        public static final int btn_feedback=0x7f060015;
        public static final int btn_ok=0x7f06000f;
        public static final int btn_recommend=0x7f060013;
        public static final int btn_save=0x7f060011;
        public static final int btn_search=0x7f060016;
        public static final int btn_select=0x7f060012;
        public static final int btn_sponsor=0x7f060014;
        public static final int extract_result=0x7f06001c;
        public static final int extract_txt=0x7f06001d;
        public static final int file_icon_alt=0x7f06001b;
        public static final int help=0x7f06001e;
        public static final int please_input_file_name=0x7f060019;
        public static final int save_dir=0x7f060018;
        public static final int save_name=0x7f060017;
        public static final int search_result=0x7f06001a;
        public static final int splash_copyright=0x7f06000d;
        public static final int splash_image_alt=0x7f06000c;
        public static final int splash_title=0x7f06000b;
    }
    public static final class style {
        public static final int button=0x7f080003;
        public static final int marquee=0x7f080001;
        public static final int shadow=0x7f080000;
        public static final int title=0x7f080002;
    }
    public static final class array {
        public static final int array_saying=0x7f070000;
    }
    public static final class id {
        public static final int btn_cancel=0x7f090004;
        public static final int btn_ok=0x7f090003;
        public static final int btn_save=0x7f090006;
        public static final int btn_search=0x7f090014;
        public static final int btn_select_dir=0x7f090009;
        public static final int edt_filename=0x7f090007;
        public static final int edt_result=0x7f090005;
        public static final int edt_select_dir=0x7f090008;
        public static final int file_icon=0x7f090000;
        public static final int file_name=0x7f090001;
        public static final int file_path=0x7f09000b;
        public static final int file_size=0x7f09000a;
        public static final int gfan_analyse_feedback_cancel=0x7f090011;
        public static final int gfan_analyse_feedback_submit=0x7f090012;
        public static final int gfan_analyse_rootId=0x7f09000d;
        public static final int gfan_feedback_contact=0x7f090010;
        public static final int gfan_feedback_content=0x7f09000f;
        public static final int gfan_feedback_title=0x7f09000e;
        public static final int list_search=0x7f09000c;
        public static final int lyt_select_dir=0x7f090013;
        public static final int runar=0x7f090015;
        public static final int saying=0x7f090016;
        public static final int ttv_title=0x7f090002;
    }
    public static final class layout {
        public static final int dir_select_item=0x7f030000;
        public static final int dir_select_list=0x7f030001;
        public static final int editor=0x7f030002;
        public static final int editor_save_dialog=0x7f030003;
        public static final int file_search_item=0x7f030004;
        public static final int file_search_list=0x7f030005;
        public static final int gfan_send_feedback=0x7f030006;
        public static final int main=0x7f030007;
        public static final int splash=0x7f030008;
    }
}
