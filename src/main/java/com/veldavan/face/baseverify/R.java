package com.veldavan.face.baseverify;

public final class R {
  private R() {}

  public static final class array {
    public static final int type_list = 0x7f030017;

    private array() {}
  }

  public static final class attr {
    public static final int dtf_face_background_color = 0x7f0401ba;

    public static final int dtf_face_color_bg_width = 0x7f0401bb;

    public static final int dtf_face_end_angle = 0x7f0401bc;

    public static final int dtf_face_gradient_color_end = 0x7f0401bd;

    public static final int dtf_face_gradient_color_start = 0x7f0401be;

    public static final int dtf_face_max = 0x7f0401bf;

    public static final int dtf_face_progress_shader = 0x7f0401c0;

    public static final int dtf_face_round_color = 0x7f0401c1;

    public static final int dtf_face_round_progress_color = 0x7f0401c2;

    public static final int dtf_face_round_width = 0x7f0401c3;

    public static final int dtf_face_start_angle = 0x7f0401c4;

    public static final int dtf_face_style = 0x7f0401c5;

    public static final int dtf_face_text_color = 0x7f0401c6;

    public static final int dtf_face_text_is_displayable = 0x7f0401c7;

    public static final int dtf_face_text_size = 0x7f0401c8;

    public static final int dtf_face_use_xml = 0x7f0401c9;

    public static final int holeHCenter = 0x7f040259;

    public static final int holeHeight = 0x7f04025a;

    public static final int holeLeft = 0x7f04025b;

    public static final int holeTop = 0x7f04025c;

    public static final int holeVCenter = 0x7f04025d;

    public static final int holeWidth = 0x7f04025e;

    public static final int useXml = 0x7f0405fd;

    private attr() {}
  }

  public static final class color {
    public static final int dtf_dialog_cancel_color = 0x7f0600bc;

    public static final int dtf_dialog_confirm_color = 0x7f0600bd;

    public static final int dtf_dialog_msg_color = 0x7f0600be;

    public static final int dtf_dialog_title_color = 0x7f0600bf;

    public static final int dtf_face_liveness_color = 0x7f0600c0;

    public static final int dtf_face_message_code_bg_color = 0x7f0600c1;

    public static final int dtf_face_message_code_color = 0x7f0600c2;

    public static final int dtf_face_notice_bg_color = 0x7f0600c3;

    public static final int dtf_face_notice_txt_color = 0x7f0600c4;

    public static final int dtf_face_submit_txt_color = 0x7f0600c5;

    public static final int dtf_guide_permission_toast_bg = 0x7f0600c6;

    public static final int dtf_guide_permission_toast_msg_color = 0x7f0600c7;

    public static final int dtf_guide_permission_toast_title_color = 0x7f0600c8;

    private color() {}
  }

  public static final class dimen {
    public static final int dtf_comm_action_bar_height = 0x7f0701b7;

    public static final int dtf_comm_normal_font_size = 0x7f0701be;

    public static final int dtf_comm_normal_mid_font_size = 0x7f0701bf;

    public static final int dtf_comm_normal_small2_font_size = 0x7f0701c0;

    public static final int dtf_comm_normal_small_font_size = 0x7f0701c1;

    public static final int dtf_comm_title_font_size = 0x7f0701c5;

    public static final int dtf_face_message_code_alpha = 0x7f0701cc;

    private dimen() {}
  }

  public static final class drawable {
    public static final int dtf_alert_round_shape = 0x7f080156;

    public static final int dtf_custom_toast_shape = 0x7f080158;

    private drawable() {}
  }

  public static final class id {
    public static final int ZFACE_FILL = 0x7f090031;

    public static final int ZFACE_STROKE = 0x7f090032;

    public static final int bar_title = 0x7f0900de;

    public static final int comm_alert_button_1 = 0x7f090197;

    public static final int comm_alert_button_2 = 0x7f090198;

    public static final int comm_alert_cancel = 0x7f090199;

    public static final int comm_alert_confirm = 0x7f09019a;

    public static final int comm_alert_confirm1 = 0x7f09019b;

    public static final int comm_alert_message_text = 0x7f09019c;

    public static final int comm_alert_title_text = 0x7f09019d;

    public static final int comm_background_shadow = 0x7f09019e;

    public static final int face_notice_view = 0x7f09027b;

    public static final int fl_webview_container = 0x7f090299;

    public static final int iOSLoadingView = 0x7f0902cc;

    public static final int iv_custom_icon = 0x7f090395;

    public static final int iv_notice_icon = 0x7f09039c;

    public static final int ll_container = 0x7f09044c;

    public static final int ll_notice = 0x7f090450;

    public static final int loading_title_bar = 0x7f09045e;

    public static final int loading_view = 0x7f09045f;

    public static final int message_box_overlay = 0x7f09047a;

    public static final int ocr_take_photo_require_page = 0x7f09051b;

    public static final int permission_toast_view = 0x7f09054a;

    public static final int process_loading_text = 0x7f09056e;

    public static final int rl_permission_toast = 0x7f0906ec;

    public static final int title_back = 0x7f090811;

    public static final int title_close = 0x7f090814;

    public static final int toyger_face_eye_loading_page = 0x7f090833;

    public static final int txt_content = 0x7f0909ad;

    public static final int txt_notice = 0x7f0909b1;

    public static final int txt_title = 0x7f0909b9;

    public static final int web_progress_bar = 0x7f090a1f;

    private id() {}
  }

  public static final class layout {
    public static final int dtf_comm_alert_layout = 0x7f0c00e0;

    public static final int dtf_custom_toast = 0x7f0c00e1;

    public static final int dtf_fragment_face_loading = 0x7f0c00e4;

    public static final int dtf_layout_loading = 0x7f0c00e7;

    public static final int layout_notice = 0x7f0c021e;

    public static final int view_stub_notice = 0x7f0c030f;

    private layout() {}
  }

  public static final class mipmap {
    public static final int dtf_back_arrow = 0x7f0e000b;

    public static final int dtf_face_black_close = 0x7f0e0010;

    private mipmap() {}
  }

  public static final class string {
    public static final int dtf_audio_permission_open_hint = 0x7f1000b8;

    public static final int dtf_camera_permission_open_hint = 0x7f1000bf;

    public static final int dtf_face_message_box_title_failed = 0x7f1000c4;

    public static final int dtf_face_processing = 0x7f1000c8;

    public static final int dtf_message_box_btn_cancel_tip = 0x7f1000cf;

    public static final int dtf_message_box_btn_confirm = 0x7f1000d0;

    public static final int dtf_message_box_btn_exit = 0x7f1000d1;

    public static final int dtf_message_box_btn_i_know = 0x7f1000d2;

    public static final int dtf_message_box_btn_ok_tip = 0x7f1000d3;

    public static final int dtf_message_box_message_exit_tip = 0x7f1000d8;

    public static final int dtf_message_box_message_network = 0x7f1000d9;

    public static final int dtf_message_box_message_not_support = 0x7f1000da;

    public static final int dtf_message_box_title_exit_tip = 0x7f1000e3;

    public static final int dtf_message_box_title_network = 0x7f1000e4;

    public static final int dtf_message_box_title_not_support = 0x7f1000e5;

    public static final int dtf_multi_lan_download_url = 0x7f1000ec;

    public static final int dtf_permission_audio = 0x7f10012d;

    public static final int dtf_permission_camera = 0x7f10012e;

    public static final int dtf_permission_content = 0x7f10012f;

    public static final int dtf_permission_screen_record = 0x7f100130;

    public static final int dtf_permission_sdk_name = 0x7f100131;

    public static final int dtf_permission_setting = 0x7f100132;

    public static final int dtf_permission_setting_refuse = 0x7f100133;

    public static final int dtf_permission_title = 0x7f100134;

    public static final int dtf_permission_warm_tip = 0x7f100135;

    public static final int dtf_wish_dlg_exit = 0x7f100140;

    public static final int dtf_wish_dlg_exit_cancel = 0x7f100141;

    public static final int dtf_wish_dlg_exit_msg = 0x7f100142;

    public static final int dtf_wish_dlg_exit_title = 0x7f100143;

    public static final int dtf_wish_message_box_message_permission_not_granted = 0x7f10014e;

    public static final int dtf_wish_message_box_message_screen_not_support = 0x7f10014f;

    public static final int dtf_wish_message_box_message_space_not_enough = 0x7f100150;

    public static final int dtf_wish_message_box_message_system_not_support = 0x7f100151;

    public static final int dtf_wish_message_box_title_failed = 0x7f100152;

    public static final int dtf_wish_message_box_title_sys_not_support = 0x7f100153;

    public static final int face_guide_url = 0x7f100164;

    private string() {}
  }

  public static final class style {
    public static final int DtfToygerLoadingAppTheme = 0x7f1100d9;

    private style() {}
  }

  public static final class styleable {
    public static final int[] DtfCircleHoleView;

    public static final int DtfCircleHoleView_holeHCenter = 0x00000000;

    public static final int DtfCircleHoleView_holeHeight = 0x00000001;

    public static final int DtfCircleHoleView_holeLeft = 0x00000002;

    public static final int DtfCircleHoleView_holeTop = 0x00000003;

    public static final int DtfCircleHoleView_holeVCenter = 0x00000004;

    public static final int DtfCircleHoleView_holeWidth = 0x00000005;

    public static final int DtfCircleHoleView_useXml = 0x00000006;

    public static final int[] dtf_face_round_progressBar;

    public static final int dtf_face_round_progressBar_dtf_face_background_color = 0x00000000;

    public static final int dtf_face_round_progressBar_dtf_face_color_bg_width = 0x00000001;

    public static final int dtf_face_round_progressBar_dtf_face_end_angle = 0x00000002;

    public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end = 0x00000003;

    public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start = 0x00000004;

    public static final int dtf_face_round_progressBar_dtf_face_max = 0x00000005;

    public static final int dtf_face_round_progressBar_dtf_face_progress_shader = 0x00000006;

    public static final int dtf_face_round_progressBar_dtf_face_round_color = 0x00000007;

    public static final int dtf_face_round_progressBar_dtf_face_round_progress_color = 0x00000008;

    public static final int dtf_face_round_progressBar_dtf_face_round_width = 0x00000009;

    public static final int dtf_face_round_progressBar_dtf_face_start_angle = 0x0000000a;

    public static final int dtf_face_round_progressBar_dtf_face_style = 0x0000000b;

    public static final int dtf_face_round_progressBar_dtf_face_text_color = 0x0000000c;

    public static final int dtf_face_round_progressBar_dtf_face_text_is_displayable = 0x0000000d;

    public static final int dtf_face_round_progressBar_dtf_face_text_size = 0x0000000e;

    public static final int dtf_face_round_progressBar_dtf_face_use_xml = 0x0000000f;

    static {
      DtfCircleHoleView = new int[] {
        0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f0405fd
      };
      dtf_face_round_progressBar = new int[] {
        0x7f0401ba, 0x7f0401bb, 0x7f0401bc, 0x7f0401bd, 0x7f0401be, 0x7f0401bf, 0x7f0401c0, 0x7f0401c1, 0x7f0401c2, 0x7f0401c3, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9
      };
    }

    private styleable() {}
  }
}
