package com.calrodor.slance;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black;
        public static int ic_launcher_background;
        public static int white;

        private color() {
        }

        static {
            black = 2131034145;
            ic_launcher_background = 2131034208;
            white = 2131034857;
        }
    }

    public static final class drawable {
        public static int ic_launcher_background;
        public static int ic_launcher_foreground;
        public static int ic_settings;
        public static int profile_picture_border;

        private drawable() {
        }

        static {
            ic_launcher_background = 2131165329;
            ic_launcher_foreground = 2131165330;
            ic_settings = 2131165339;
            profile_picture_border = 2131165412;
        }
    }

    public static final class id {
        public static int attendanceList;
        public static int attendanceSpinner;
        public static int attendanceStateIcon;
        public static int attendanceStateSubText;
        public static int attendanceStateText;
        public static int attendanceStateView;
        public static int btnClear;
        public static int btnExit;
        public static int btnLogout;
        public static int btnRefresh;
        public static int btnSettings;
        public static int btnSignIn;
        public static int btnStatus;
        public static int lblAttendanceStatus;
        public static int lblLogs;
        public static int lblProfileName;
        public static int lblRefreshInterval;
        public static int lblStatus;
        public static int loginGroup;
        public static int main;
        public static int profileGroup;
        public static int profilePicture;
        public static int seekRefreshInterval;
        public static int settings_root;
        public static int switchAutoRefresh;
        public static int switchNotifications;
        public static int txtEndTime;
        public static int txtLecture;
        public static int txtLecturer;
        public static int txtNim;
        public static int txtPassword;
        public static int txtStartTime;

        private id() {
        }

        static {
            attendanceList = 2131230803;
            attendanceSpinner = 2131230804;
            attendanceStateIcon = 2131230805;
            attendanceStateSubText = 2131230806;
            attendanceStateText = 2131230807;
            attendanceStateView = 2131230808;
            btnClear = 2131230824;
            btnExit = 2131230825;
            btnLogout = 2131230826;
            btnRefresh = 2131230827;
            btnSettings = 2131230828;
            btnSignIn = 2131230829;
            btnStatus = 2131230830;
            lblAttendanceStatus = 2131230963;
            lblLogs = 2131230964;
            lblProfileName = 2131230965;
            lblRefreshInterval = 2131230966;
            lblStatus = 2131230967;
            loginGroup = 2131230976;
            main = 2131230978;
            profileGroup = 2131231091;
            profilePicture = 2131231092;
            seekRefreshInterval = 2131231126;
            settings_root = 2131231130;
            switchAutoRefresh = 2131231169;
            switchNotifications = 2131231170;
            txtEndTime = 2131231217;
            txtLecture = 2131231218;
            txtLecturer = 2131231219;
            txtNim = 2131231220;
            txtPassword = 2131231221;
            txtStartTime = 2131231222;
        }
    }

    public static final class layout {
        public static int activity_logging;
        public static int activity_main;
        public static int activity_settings;
        public static int item_attendance;

        private layout() {
        }

        static {
            activity_logging = 2131427356;
            activity_main = 2131427357;
            activity_settings = 2131427358;
            item_attendance = 2131427375;
        }
    }

    public static final class mipmap {
        public static int ic_launcher;
        public static int ic_launcher_foreground;
        public static int ic_launcher_round;

        private mipmap() {
        }

        static {
            ic_launcher = 2131558400;
            ic_launcher_foreground = 2131558401;
            ic_launcher_round = 2131558402;
        }
    }

    public static final class string {
        public static int alfa;
        public static int app_description;
        public static int app_name;
        public static int attend;
        public static int attend_all;
        public static int attend_now;
        public static int attend_the_following_classes;
        public static int attendance_available;
        public static int attending;
        public static int auto_refresh;
        public static int cancel;
        public static int classes_to_attend;
        public static int clear_logs;
        public static int enable_notifications;
        public static int error_occurred;
        public static int every_1_hour;
        public static int every_2_hours;
        public static int every_specific_minutes;
        public static int exit;
        public static int failed_to_load_attendance;
        public static int finished_loading_attendance_list;
        public static int late;
        public static int loading;
        public static int loading_logs;
        public static int nim;
        public static int nim_or_password_should_not_be_empty;
        public static int no_attendances;
        public static int notifications;
        public static int password;
        public static int present;
        public static int profile_picture;
        public static int refresh;
        public static int refresh_interval;
        public static int refreshing;
        public static int save;
        public static int settings;
        public static int sign_in;
        public static int signing_in;
        public static int unable_to;
        public static int unknown;
        public static int waiting_for_lecturer;

        private string() {
        }

        static {
            alfa = 2131689499;
            app_description = 2131689501;
            app_name = 2131689502;
            attend = 2131689504;
            attend_all = 2131689505;
            attend_now = 2131689506;
            attend_the_following_classes = 2131689507;
            attendance_available = 2131689508;
            attending = 2131689509;
            auto_refresh = 2131689510;
            cancel = 2131689524;
            classes_to_attend = 2131689528;
            clear_logs = 2131689529;
            enable_notifications = 2131689531;
            error_occurred = 2131689534;
            every_1_hour = 2131689535;
            every_2_hours = 2131689536;
            every_specific_minutes = 2131689537;
            exit = 2131689538;
            failed_to_load_attendance = 2131689542;
            finished_loading_attendance_list = 2131689543;
            late = 2131689547;
            loading = 2131689548;
            loading_logs = 2131689549;
            nim = 2131689650;
            nim_or_password_should_not_be_empty = 2131689651;
            no_attendances = 2131689652;
            notifications = 2131689653;
            password = 2131689654;
            present = 2131689660;
            profile_picture = 2131689661;
            refresh = 2131689662;
            refresh_interval = 2131689663;
            refreshing = 2131689664;
            save = 2131689665;
            settings = 2131689670;
            sign_in = 2131689673;
            signing_in = 2131689674;
            unable_to = 2131689676;
            unknown = 2131689677;
            waiting_for_lecturer = 2131689678;
        }
    }

    public static final class style {
        public static int Base_Theme_Slance;
        public static int ShapeAppearance_Slance_Button;
        public static int Theme_Slance;
        public static int Widget_Slance_Button;

        private style() {
        }

        static {
            Base_Theme_Slance = 2131755128;
            ShapeAppearance_Slance_Button = 2131755393;
            Theme_Slance = 2131755635;
            Widget_Slance_Button = 2131756125;
        }
    }

    public static final class xml {
        public static int backup_rules;
        public static int data_extraction_rules;

        private xml() {
        }

        static {
            backup_rules = 2131886080;
            data_extraction_rules = 2131886081;
        }
    }
}
