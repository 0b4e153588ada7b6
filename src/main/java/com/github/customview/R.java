package com.github.customview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int layout_horizontalSpacing = 2130903568;

        public static final int layout_newLine = 2130903571;

        public static final int layout_verticalSpacing = 2130903577;

        public static final int my_bt_all_line = 2130903674;

        /**
         * 控件边框 颜色
         */
        public static final int my_bt_border_color = 2130903675;

        /**
         * 控件边框 虚线的间隔
         */
        public static final int my_bt_border_dashGap = 2130903676;

        /**
         * 控件边框 虚线的宽度
         */
        public static final int my_bt_border_dashWidth = 2130903677;

        /**
         * 控件边框 宽度
         */
        public static final int my_bt_border_width = 2130903678;

        /**
         * 控件的下线
         */
        public static final int my_bt_bottom_line = 2130903679;

        /**
         * 下左半径
         */
        public static final int my_bt_corner_bottomLeftRadius = 2130903680;

        /**
         * 下右半径
         */
        public static final int my_bt_corner_bottomRightRadius = 2130903681;

        /**
         * 半径
         */
        public static final int my_bt_corner_radius = 2130903682;

        /**
         * 上左半径
         */
        public static final int my_bt_corner_topLeftRadius = 2130903683;

        /**
         * 上右半径
         */
        public static final int my_bt_corner_topRightRadius = 2130903684;

        /**
         * 控件的左线
         */
        public static final int my_bt_left_line = 2130903685;

        /**
         * 正常状态 下的背景图
         */
        public static final int my_bt_normal_drawable = 2130903686;

        /**
         * 按下 背景颜色
         */
        public static final int my_bt_press = 2130903687;

        /**
         * 按下 状态下的背景图
         */
        public static final int my_bt_press_drawable = 2130903688;

        /**
         * 控件的右线
         */
        public static final int my_bt_right_line = 2130903689;

        /**
         * 控件的填充 颜色
         */
        public static final int my_bt_solid = 2130903690;

        /**
         * 控件的上线
         */
        public static final int my_bt_top_line = 2130903691;

        /**
         * check box 选中的drawable
         */
        public static final int my_checkbox_checked = 2130903692;

        /**
         * 选中 显示颜色
         */
        public static final int my_checkbox_checked_color = 2130903693;

        /**
         * 选中 背景
         */
        public static final int my_checkbox_checked_drawable = 2130903694;

        /**
         * check box 未选中的drawable
         */
        public static final int my_checkbox_normal = 2130903695;

        /**
         * 正常 显示颜色
         */
        public static final int my_checkbox_normal_color = 2130903696;

        /**
         * 控件边框 颜色
         */
        public static final int my_et_border_color = 2130903697;

        /**
         * 控件边框 虚线的间隔
         */
        public static final int my_et_border_dashGap = 2130903698;

        /**
         * 控件边框 虚线的宽度
         */
        public static final int my_et_border_dashWidth = 2130903699;

        /**
         * 控件边框 宽度
         */
        public static final int my_et_border_width = 2130903700;

        /**
         * 清除图标
         */
        public static final int my_et_clearIcon = 2130903701;

        /**
         * 下左半径
         */
        public static final int my_et_corner_bottomLeftRadius = 2130903702;

        /**
         * 下右半径
         */
        public static final int my_et_corner_bottomRightRadius = 2130903703;

        /**
         * 半径
         */
        public static final int my_et_corner_radius = 2130903704;

        /**
         * 上左半径
         */
        public static final int my_et_corner_topLeftRadius = 2130903705;

        /**
         * 上右半径
         */
        public static final int my_et_corner_topRightRadius = 2130903706;

        /**
         * 隐藏 清除按钮
         */
        public static final int my_et_hiddenClear = 2130903707;

        /**
         * 控件的填充 颜色
         */
        public static final int my_et_solid = 2130903708;

        public static final int my_fl_all_line = 2130903709;

        /**
         * 控件边框 颜色
         */
        public static final int my_fl_border_color = 2130903710;

        /**
         * 控件边框 虚线的间隔
         */
        public static final int my_fl_border_dashGap = 2130903711;

        /**
         * 控件边框 虚线的宽度
         */
        public static final int my_fl_border_dashWidth = 2130903712;

        /**
         * 控件边框 宽度
         */
        public static final int my_fl_border_width = 2130903713;

        /**
         * 控件的下线
         */
        public static final int my_fl_bottom_line = 2130903714;

        /**
         * 下左半径
         */
        public static final int my_fl_corner_bottomLeftRadius = 2130903715;

        /**
         * 下右半径
         */
        public static final int my_fl_corner_bottomRightRadius = 2130903716;

        /**
         * 半径
         */
        public static final int my_fl_corner_radius = 2130903717;

        /**
         * 上左半径
         */
        public static final int my_fl_corner_topLeftRadius = 2130903718;

        /**
         * 上右半径
         */
        public static final int my_fl_corner_topRightRadius = 2130903719;

        /**
         * 控件的左线
         */
        public static final int my_fl_left_line = 2130903720;

        /**
         * 按下 背景颜色
         */
        public static final int my_fl_press = 2130903721;

        /**
         * 控件的右线
         */
        public static final int my_fl_right_line = 2130903722;

        /**
         * 控件的填充 颜色
         */
        public static final int my_fl_solid = 2130903723;

        /**
         * 控件的上线
         */
        public static final int my_fl_top_line = 2130903724;

        /**
         * 下左半径
         */
        public static final int my_iv_bottomLeftRadius = 2130903725;

        /**
         * 下右半径
         */
        public static final int my_iv_bottomRightRadius = 2130903726;

        /**
         * 半径
         */
        public static final int my_iv_radius = 2130903727;

        /**
         * 上左半径
         */
        public static final int my_iv_topLeftRadius = 2130903728;

        /**
         * 上右半径
         */
        public static final int my_iv_topRightRadius = 2130903729;

        public static final int my_ll_all_line = 2130903730;

        /**
         * 控件边框 颜色
         */
        public static final int my_ll_border_color = 2130903731;

        /**
         * 控件边框 虚线的间隔
         */
        public static final int my_ll_border_dashGap = 2130903732;

        /**
         * 控件边框 虚线的宽度
         */
        public static final int my_ll_border_dashWidth = 2130903733;

        /**
         * 控件边框 宽度
         */
        public static final int my_ll_border_width = 2130903734;

        /**
         * 控件的下线
         */
        public static final int my_ll_bottom_line = 2130903735;

        /**
         * 下左半径
         */
        public static final int my_ll_corner_bottomLeftRadius = 2130903736;

        /**
         * 下右半径
         */
        public static final int my_ll_corner_bottomRightRadius = 2130903737;

        /**
         * 半径
         */
        public static final int my_ll_corner_radius = 2130903738;

        /**
         * 上左半径
         */
        public static final int my_ll_corner_topLeftRadius = 2130903739;

        /**
         * 上右半径
         */
        public static final int my_ll_corner_topRightRadius = 2130903740;

        /**
         * 控件的左线
         */
        public static final int my_ll_left_line = 2130903741;

        /**
         * 按下 背景颜色
         */
        public static final int my_ll_press = 2130903742;

        /**
         * 控件的右线
         */
        public static final int my_ll_right_line = 2130903743;

        /**
         * 控件的填充 颜色
         */
        public static final int my_ll_solid = 2130903744;

        /**
         * 控件的上线
         */
        public static final int my_ll_top_line = 2130903745;

        /**
         * radio button 选中的drawable
         */
        public static final int my_radio_checked = 2130903746;

        /**
         * 选中 显示颜色
         */
        public static final int my_radio_checked_color = 2130903747;

        /**
         * 选中 背景
         */
        public static final int my_radio_checked_drawable = 2130903748;

        /**
         * radio button 未选中的drawable
         */
        public static final int my_radio_normal = 2130903749;

        /**
         * 正常 显示颜色
         */
        public static final int my_radio_normal_color = 2130903750;

        public static final int my_rl_all_line = 2130903751;

        /**
         * 控件边框 颜色
         */
        public static final int my_rl_border_color = 2130903752;

        /**
         * 控件边框 虚线的间隔
         */
        public static final int my_rl_border_dashGap = 2130903753;

        /**
         * 控件边框 虚线的宽度
         */
        public static final int my_rl_border_dashWidth = 2130903754;

        /**
         * 控件边框 宽度
         */
        public static final int my_rl_border_width = 2130903755;

        /**
         * 控件的下线
         */
        public static final int my_rl_bottom_line = 2130903756;

        /**
         * 下左半径
         */
        public static final int my_rl_corner_bottomLeftRadius = 2130903757;

        /**
         * 下右半径
         */
        public static final int my_rl_corner_bottomRightRadius = 2130903758;

        /**
         * 半径
         */
        public static final int my_rl_corner_radius = 2130903759;

        /**
         * 上左半径
         */
        public static final int my_rl_corner_topLeftRadius = 2130903760;

        /**
         * 上右半径
         */
        public static final int my_rl_corner_topRightRadius = 2130903761;

        /**
         * 控件的左线
         */
        public static final int my_rl_left_line = 2130903762;

        /**
         * 按下 背景颜色
         */
        public static final int my_rl_press = 2130903763;

        /**
         * 控件的右线
         */
        public static final int my_rl_right_line = 2130903764;

        /**
         * 控件的填充 颜色
         */
        public static final int my_rl_solid = 2130903765;

        /**
         * 控件的上线
         */
        public static final int my_rl_top_line = 2130903766;

        public static final int my_tv_all_line = 2130903767;

        /**
         * 控件边框 颜色
         */
        public static final int my_tv_border_color = 2130903768;

        /**
         * 控件边框 虚线的间隔
         */
        public static final int my_tv_border_dashGap = 2130903769;

        /**
         * 控件边框 虚线的宽度
         */
        public static final int my_tv_border_dashWidth = 2130903770;

        /**
         * 控件边框 宽度
         */
        public static final int my_tv_border_width = 2130903771;

        /**
         * 控件的下线
         */
        public static final int my_tv_bottom_line = 2130903772;

        /**
         * 下左半径
         */
        public static final int my_tv_corner_bottomLeftRadius = 2130903773;

        /**
         * 下右半径
         */
        public static final int my_tv_corner_bottomRightRadius = 2130903774;

        /**
         * 半径
         */
        public static final int my_tv_corner_radius = 2130903775;

        /**
         * 上左半径
         */
        public static final int my_tv_corner_topLeftRadius = 2130903776;

        /**
         * 上右半径
         */
        public static final int my_tv_corner_topRightRadius = 2130903777;

        /**
         * 控件的左线
         */
        public static final int my_tv_left_line = 2130903778;

        /**
         * 按下 背景颜色
         */
        public static final int my_tv_press = 2130903779;

        /**
         * 控件的右线
         */
        public static final int my_tv_right_line = 2130903780;

        /**
         * 控件的填充 颜色
         */
        public static final int my_tv_solid = 2130903781;

        /**
         * 控件的上线
         */
        public static final int my_tv_top_line = 2130903782;

        private attr() {
        }

    }

    public static final class drawable {
        public static final int textclear = 2131165668;

        private drawable() {
        }

    }

    public static final class id {
        /**
         * 位置 下
         */
        public static final int bottom = 2131230868;

        /**
         * 位置 左
         */
        public static final int left = 2131231197;

        /**
         * 位置 右
         */
        public static final int right = 2131231469;

        /**
         * 位置 上
         */
        public static final int top = 2131231638;

        private id() {
        }

    }

    public static final class string {
        /**
         * The app's name.
         */
        public static final int app_name = 2131755131;

        private string() {
        }

    }

    public static final class styleable {
        public static final int FlowLayout_itemSpacing = 1;

        public static final int FlowLayout_lineSpacing = 2;

        public static final int FlowLayout_Layout_android_layout_gravity = 0;

        public static final int FlowLayout_android_gravity = 0;

        public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 0;

        public static final int FlowLayout_LayoutParams_layout_newLine = 1;

        public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;

        public static final int MyButton_my_bt_all_line = 0;

        public static final int MyButton_my_bt_border_color = 1;

        public static final int MyButton_my_bt_border_dashGap = 2;

        public static final int MyButton_my_bt_border_dashWidth = 3;

        public static final int MyButton_my_bt_border_width = 4;

        public static final int MyButton_my_bt_bottom_line = 5;

        public static final int MyButton_my_bt_corner_bottomLeftRadius = 6;

        public static final int MyButton_my_bt_corner_bottomRightRadius = 7;

        public static final int MyButton_my_bt_corner_radius = 8;

        public static final int MyButton_my_bt_corner_topLeftRadius = 9;

        public static final int MyButton_my_bt_corner_topRightRadius = 10;

        public static final int MyButton_my_bt_left_line = 11;

        public static final int MyButton_my_bt_normal_drawable = 12;

        public static final int MyButton_my_bt_press = 13;

        public static final int MyButton_my_bt_press_drawable = 14;

        public static final int MyButton_my_bt_right_line = 15;

        public static final int MyButton_my_bt_solid = 16;

        public static final int MyButton_my_bt_top_line = 17;

        public static final int MyCheckBox_my_checkbox_checked = 0;

        public static final int MyCheckBox_my_checkbox_checked_color = 1;

        public static final int MyCheckBox_my_checkbox_checked_drawable = 2;

        public static final int MyCheckBox_my_checkbox_normal = 3;

        public static final int MyCheckBox_my_checkbox_normal_color = 4;

        public static final int MyEditText_my_et_border_color = 0;

        public static final int MyEditText_my_et_border_dashGap = 1;

        public static final int MyEditText_my_et_border_dashWidth = 2;

        public static final int MyEditText_my_et_border_width = 3;

        public static final int MyEditText_my_et_clearIcon = 4;

        public static final int MyEditText_my_et_corner_bottomLeftRadius = 5;

        public static final int MyEditText_my_et_corner_bottomRightRadius = 6;

        public static final int MyEditText_my_et_corner_radius = 7;

        public static final int MyEditText_my_et_corner_topLeftRadius = 8;

        public static final int MyEditText_my_et_corner_topRightRadius = 9;

        public static final int MyEditText_my_et_hiddenClear = 10;

        public static final int MyEditText_my_et_solid = 11;

        public static final int MyFrameLayout_my_fl_all_line = 0;

        public static final int MyFrameLayout_my_fl_border_color = 1;

        public static final int MyFrameLayout_my_fl_border_dashGap = 2;

        public static final int MyFrameLayout_my_fl_border_dashWidth = 3;

        public static final int MyFrameLayout_my_fl_border_width = 4;

        public static final int MyFrameLayout_my_fl_bottom_line = 5;

        public static final int MyFrameLayout_my_fl_corner_bottomLeftRadius = 6;

        public static final int MyFrameLayout_my_fl_corner_bottomRightRadius = 7;

        public static final int MyFrameLayout_my_fl_corner_radius = 8;

        public static final int MyFrameLayout_my_fl_corner_topLeftRadius = 9;

        public static final int MyFrameLayout_my_fl_corner_topRightRadius = 10;

        public static final int MyFrameLayout_my_fl_left_line = 11;

        public static final int MyFrameLayout_my_fl_press = 12;

        public static final int MyFrameLayout_my_fl_right_line = 13;

        public static final int MyFrameLayout_my_fl_solid = 14;

        public static final int MyFrameLayout_my_fl_top_line = 15;

        public static final int MyImageView_my_iv_bottomLeftRadius = 0;

        public static final int MyImageView_my_iv_bottomRightRadius = 1;

        public static final int MyImageView_my_iv_radius = 2;

        public static final int MyImageView_my_iv_topLeftRadius = 3;

        public static final int MyImageView_my_iv_topRightRadius = 4;

        public static final int MyLinearLayout_my_ll_all_line = 0;

        public static final int MyLinearLayout_my_ll_border_color = 1;

        public static final int MyLinearLayout_my_ll_border_dashGap = 2;

        public static final int MyLinearLayout_my_ll_border_dashWidth = 3;

        public static final int MyLinearLayout_my_ll_border_width = 4;

        public static final int MyLinearLayout_my_ll_bottom_line = 5;

        public static final int MyLinearLayout_my_ll_corner_bottomLeftRadius = 6;

        public static final int MyLinearLayout_my_ll_corner_bottomRightRadius = 7;

        public static final int MyLinearLayout_my_ll_corner_radius = 8;

        public static final int MyLinearLayout_my_ll_corner_topLeftRadius = 9;

        public static final int MyLinearLayout_my_ll_corner_topRightRadius = 10;

        public static final int MyLinearLayout_my_ll_left_line = 11;

        public static final int MyLinearLayout_my_ll_press = 12;

        public static final int MyLinearLayout_my_ll_right_line = 13;

        public static final int MyLinearLayout_my_ll_solid = 14;

        public static final int MyLinearLayout_my_ll_top_line = 15;

        public static final int MyRadioButton_my_radio_checked = 0;

        public static final int MyRadioButton_my_radio_checked_color = 1;

        public static final int MyRadioButton_my_radio_checked_drawable = 2;

        public static final int MyRadioButton_my_radio_normal = 3;

        public static final int MyRadioButton_my_radio_normal_color = 4;

        public static final int MyRelativeLayout_my_rl_all_line = 0;

        public static final int MyRelativeLayout_my_rl_border_color = 1;

        public static final int MyRelativeLayout_my_rl_border_dashGap = 2;

        public static final int MyRelativeLayout_my_rl_border_dashWidth = 3;

        public static final int MyRelativeLayout_my_rl_border_width = 4;

        public static final int MyRelativeLayout_my_rl_bottom_line = 5;

        public static final int MyRelativeLayout_my_rl_corner_bottomLeftRadius = 6;

        public static final int MyRelativeLayout_my_rl_corner_bottomRightRadius = 7;

        public static final int MyRelativeLayout_my_rl_corner_radius = 8;

        public static final int MyRelativeLayout_my_rl_corner_topLeftRadius = 9;

        public static final int MyRelativeLayout_my_rl_corner_topRightRadius = 10;

        public static final int MyRelativeLayout_my_rl_left_line = 11;

        public static final int MyRelativeLayout_my_rl_press = 12;

        public static final int MyRelativeLayout_my_rl_right_line = 13;

        public static final int MyRelativeLayout_my_rl_solid = 14;

        public static final int MyRelativeLayout_my_rl_top_line = 15;

        public static final int MyTextView_my_tv_all_line = 0;

        public static final int MyTextView_my_tv_border_color = 1;

        public static final int MyTextView_my_tv_border_dashGap = 2;

        public static final int MyTextView_my_tv_border_dashWidth = 3;

        public static final int MyTextView_my_tv_border_width = 4;

        public static final int MyTextView_my_tv_bottom_line = 5;

        public static final int MyTextView_my_tv_corner_bottomLeftRadius = 6;

        public static final int MyTextView_my_tv_corner_bottomRightRadius = 7;

        public static final int MyTextView_my_tv_corner_radius = 8;

        public static final int MyTextView_my_tv_corner_topLeftRadius = 9;

        public static final int MyTextView_my_tv_corner_topRightRadius = 10;

        public static final int MyTextView_my_tv_left_line = 11;

        public static final int MyTextView_my_tv_press = 12;

        public static final int MyTextView_my_tv_right_line = 13;

        public static final int MyTextView_my_tv_solid = 14;

        public static final int MyTextView_my_tv_top_line = 15;

        public static final int[] FlowLayout = {16842927, 2130903499, 2130903590};

        public static final int[] FlowLayout_Layout = {16842931};

        public static final int[] FlowLayout_LayoutParams = {2130903568, 2130903571, 2130903577};

        public static final int[] MyButton = {2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691};

        public static final int[] MyCheckBox = {2130903692, 2130903693, 2130903694, 2130903695, 2130903696};

        public static final int[] MyEditText = {2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708};

        public static final int[] MyFrameLayout = {2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724};

        public static final int[] MyImageView = {2130903725, 2130903726, 2130903727, 2130903728, 2130903729};

        public static final int[] MyLinearLayout = {2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745};

        public static final int[] MyRadioButton = {2130903746, 2130903747, 2130903748, 2130903749, 2130903750};

        public static final int[] MyRelativeLayout = {2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766};

        public static final int[] MyTextView = {2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782};

        private styleable() {
        }

    }
}
