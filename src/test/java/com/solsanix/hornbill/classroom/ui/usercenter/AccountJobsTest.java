/*
 * Robolectric tests walk through the account tab's jobs: login, profile editing, region, settings,
 * logout, help and feedback, messages, classes, family pages, sharing and the about page. Most
 * tests open a screen through fromTab(), which taps a row of MainAc's account tab and follows the
 * started activity. Others build or launch a screen directly when its lifecycle or intent matters.
 * Results are checked three ways: in the views, in LoginManager's stored user, and in the server's
 * copy of the profile read through serverUser(). pick() drives the region list one level at a
 * time.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.amap.api.location.AMapLocation;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.AppTestBase;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.MainAc;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.CreateClass;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.homework.student.StudentClassDetailActivity;
import com.solsanix.hornbill.classroom.ui.homework.teacher.TeacherClassDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Response;
import stubserver.StubServer;

/** Jobs U1–U17 of the account tab, from MainAc's account tab through the screens it opens, against the stand-in server. */
public class AccountJobsTest extends AppTestBase {

    /** U1: logged out the tab shows "未登录" and gated rows open login; logged in it shows the user. */
    @Test
    public void accountTabShowsUserOrLoggedOut() {
        // The controller is kept so that a later pause().resume() runs onResume again and the tab
        // redraws after the login state changes.
        ActivityController<MainAc> controller = Robolectric.buildActivity(MainAc.class).setup();
        MainAc main = controller.get();
        main.findViewById(R.id.footer_account).performClick();
        assertEquals("未登录", text(main, R.id.user_center_user_id_tv));
        // While no one is logged in, each of these rows starts LoginActivity. started() is checked
        // after every tap, one tap at a time.
        int[] gated = {R.id.user_center_edit_tv, R.id.user_center_icon_iv, R.id.user_center_class_rl, R.id.user_center_message_rl, R.id.user_center_setting_rl};
        for (int id : gated) {
            tap(main, id);
            started(LoginActivity.class);
        }
        // The help row starts its own screen even when no one is logged in.
        tap(main, R.id.user_center_help_rl);
        started(HelpAndFeedActivity.class);

        loginAs("13800000001");
        // Logging in after the tab is shown has no visible effect until the pause and resume
        // refresh it.
        controller.pause().resume();
        assertEquals("王老师", text(main, R.id.user_center_name_tv));
        assertEquals("ID: 10001", text(main, R.id.user_center_user_id_tv));
        ImageView gender = main.findViewById(R.id.user_center_gender_iv);
        // getCreatedFromResId reports which drawable resource the gender icon was loaded from.
        assertEquals(R.mipmap.icon_gender_girl, shadowOf(gender.getDrawable()).getCreatedFromResId());
    }

    /** U2: SMS login; a bad phone number and a wrong code are refused. */
    @Test
    public void smsLoginStoresUserAndToken() {
        LoginActivity login = fromTab(R.id.user_center_icon_iv, LoginActivity.class);
        EditText phone = login.findViewById(R.id.login_input_phone_et);
        // A seven-digit number is refused with a toast.
        phone.setText("1390000");
        tap(login, R.id.login_send_code_tv);
        assertEquals("请输入正确手机号", latestToast());

        phone.setText("13900000009");
        tap(login, R.id.login_send_code_tv);
        // After a valid number, the send-code button is disabled.
        assertFalse(login.findViewById(R.id.login_send_code_tv).isEnabled());
        // Waits until StubServer has issued a code for this number, because the request is
        // asynchronous.
        waitFor(() -> StubServer.codeFor("13900000009") != null);
        EditText code = login.findViewById(R.id.login_input_code_et);
        // Prefixing "x" makes the code wrong. The server refuses it and LoginManager stays logged
        // out.
        code.setText("x" + StubServer.codeFor("13900000009"));
        tap(login, R.id.login_confirm_tv);
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertFalse(LoginManager.getInstance().isLogin());

        code.setText(StubServer.codeFor("13900000009"));
        tap(login, R.id.login_confirm_tv);
        waitFor(login::isFinishing);
        // A successful login finishes the screen with RESULT_OK and stores the user name and a
        // non-empty access token.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13900000009", LoginManager.getInstance().getUserName());
        assertFalse(LoginManager.getInstance().getAccessToken().isEmpty());
    }

    /** U3: the agreement link on the login screen opens the agreement page. */
    @Test
    public void agreementLinkOpensAgreement() {
        LoginActivity login = fromTab(R.id.user_center_edit_tv, LoginActivity.class);
        TextView tips = login.findViewById(R.id.login_tips_info_tv);
        Spanned text = (Spanned) tips.getText();
        // Calls onClick of the first ClickableSpan in the tips text, as a tap on the link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tips);
        AgreementActivity agreement = follow(AgreementActivity.class);
        assertFalse(((TextView) agreement.findViewById(R.id.agreement_tv)).getText().toString().isEmpty());
    }

    /** U4: the profile screen shows every field and each row opens its editor. */
    @Test
    public void editProfileShowsFieldsAndOpensEditors() {
        loginAs("13800000001");
        EditUserInfoActivity edit = fromTab(R.id.user_center_edit_tv, EditUserInfoActivity.class);
        assertEquals("王老师", text(edit, R.id.user_info_nick_name_tv));
        assertEquals("女", text(edit, R.id.user_info_gender_tv));
        assertEquals("阳光幼儿园", text(edit, R.id.user_info_school_tv));
        assertEquals("上海市 上海市 浦东新区", text(edit, R.id.user_info_address_tv));
        // rows and editors are parallel arrays: tapping rows[i] must start editors[i].
        int[] rows = {R.id.user_info_name_rl, R.id.user_info_gender_rl, R.id.user_info_sign_name_rl, R.id.user_info_school_rl, R.id.user_info_address_rl};
        Class<?>[] editors = {ModifyNameActivity.class, ModifyGenderActivity.class, ModifySignNameActivity.class, ModifySchoolActivity.class, ModifyAddressActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(edit, rows[i]);
            started(editors[i]);
        }
    }

    /** U5: pick from the gallery, crop, upload through OSS, key saved; then view it large. */
    @Test
    public void changeAvatarUploadsAndSaves() throws Exception {
        loginAs("13900000005");
        EditUserInfoActivity edit = fromTab(R.id.user_center_edit_tv, EditUserInfoActivity.class);
        // The head icon opens a dialog, and its album option starts the pick, crop and upload.
        tap(edit, R.id.user_info_head_icon_iv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.select_picture_from_album_tv).performClick();
        // The upload finishes asynchronously. The key is awaited in LoginManager, must end in
        // ".jpg", and must equal the server profile's key.
        waitFor(() -> LoginManager.getInstance().getHeadImgKey().startsWith("EduBox/UserHead/"));
        String key = LoginManager.getInstance().getHeadImgKey();
        assertTrue(key.endsWith(".jpg"));
        assertEquals(key, serverUser().getHeadImgKey());
        // Downloads the stored object from the server's base URL plus the key. Its first two bytes
        // must be 0xFF 0xD8, the JPEG start-of-image marker.
        try (InputStream in = new URL(System.getProperty(GAPP.SERVER_SETTING) + "/" + key).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        tap(edit, R.id.user_info_head_icon_iv);
        // Clicks through the dialog captured earlier, so this step relies on the screen showing
        // that same dialog instance again.
        dialog.findViewById(R.id.look_big_tv).performClick();
        UserPhotoShow show = follow(UserPhotoShow.class);
        assertTrue(show.getIntent().getStringExtra("photoUrl").endsWith(".jpg"));
        // the picked photo, cropped to fill the view, and not the 48 dp fallback icon
        ImageView large = show.findViewById(R.id.user_photo_iv);
        // A width above 48 and a drawable exactly the size of the view rule out the fallback icon.
        waitFor(() -> large.getWidth() > 48 && large.getDrawable().getIntrinsicWidth() == large.getWidth()
                && large.getDrawable().getIntrinsicHeight() == large.getHeight());
    }

    /** U6: name (blank refused), gender, signature and school, each saved on the server and locally. */
    @Test
    public void changeNameGenderSignatureSchool() {
        loginAs("13900000006");
        EditUserInfoActivity edit = fromTab(R.id.user_center_edit_tv, EditUserInfoActivity.class);
        tap(edit, R.id.user_info_name_rl);
        ModifyNameActivity name = follow(ModifyNameActivity.class);
        // Clearing the field and saving is refused with a toast, before a valid name is saved.
        tap(name, R.id.modify_name_delete_iv);
        tap(name, R.id.toolbar_right_tv);
        assertEquals("请输入昵称", latestToast());
        ((EditText) name.findViewById(R.id.modify_name_edit_et)).setText("小王");
        tap(name, R.id.toolbar_right_tv);
        waitFor(name::isFinishing);

        tap(edit, R.id.user_info_gender_rl);
        ModifyGenderActivity gender = follow(ModifyGenderActivity.class);
        RecyclerView genders = gender.findViewById(R.id.modify_gender_rv);
        // Row 1 of the gender list is the one stored as gender 0 and shown with the text asserted
        // below.
        row(genders, 1).performClick();
        waitFor(gender::isFinishing);

        tap(edit, R.id.user_info_sign_name_rl);
        ModifySignNameActivity sign = follow(ModifySignNameActivity.class);
        ((EditText) sign.findViewById(R.id.sign_name_input_et)).setText("天天向上");
        // Four characters entered leave 26, so the counter works against a limit of 30 (30 - 4 =
        // 26).
        assertEquals("您还可以输入26个字", text(sign, R.id.sign_name_length_tv));
        tap(sign, R.id.toolbar_right_tv);
        waitFor(sign::isFinishing);

        tap(edit, R.id.user_info_school_rl);
        ModifySchoolActivity school = follow(ModifySchoolActivity.class);
        ((EditText) school.findViewById(R.id.modify_school_edit_et)).setText("星星幼儿园");
        tap(school, R.id.toolbar_right_tv);
        waitFor(school::isFinishing);

        // onResume is called directly so the profile screen rereads the saved values.
        edit.onResume();
        assertEquals("小王", text(edit, R.id.user_info_nick_name_tv));
        assertEquals("女", text(edit, R.id.user_info_gender_tv));
        UserInfo saved = serverUser();
        // The same four values are checked on the server's copy and on the locally stored user.
        for (UserInfo u : new UserInfo[]{saved, LoginManager.getInstance().getUserInfo()}) {
            assertEquals("小王", u.getNickName());
            assertEquals(0, u.getGender());
            assertEquals("天天向上", u.getPersonalSign());
            assertEquals("星星幼儿园", u.getSchool());
        }
    }

    /** U7: drill province, city, county (back steps up a level), save; as a picker (type 1) it returns the region. */
    @Test
    public void changeRegionFromAreaList() {
        loginAs("13900000007");
        EditUserInfoActivity edit = fromTab(R.id.user_center_edit_tv, EditUserInfoActivity.class);
        tap(edit, R.id.user_info_address_rl);
        ModifyAddressActivity address = follow(ModifyAddressActivity.class);
        RecyclerView list = address.findViewById(R.id.modify_address_rv);
        // Province, then city. The back button returns to the city list of the same province, so
        // the next pick replaces the city (宁波市 gives way to 杭州市) before the district is chosen.
        // The three names are joined with single spaces.
        pick(list, "浙江省");
        pick(list, "宁波市");
        tap(address, R.id.toolbar_left_tv);
        pick(list, "杭州市");
        pick(list, "西湖区");
        assertEquals("浙江省 杭州市 西湖区", text(address, R.id.modify_address_tv));
        tap(address, R.id.toolbar_right_tv);
        waitFor(address::isFinishing);
        assertEquals("浙江省 杭州市 西湖区", serverUser().getAddress());
        assertEquals("浙江省 杭州市 西湖区", LoginManager.getInstance().getUserInfo().getAddress());

        // Locate: the location service's fix (standing in for AMap's) fills the field.
        ModifyAddressActivity located = launch(ModifyAddressActivity.class);
        // The fix is passed straight to onLocationChanged. The field shows province, city and
        // district joined by spaces.
        AMapLocation fix = new AMapLocation("lbs");
        fix.setProvince("北京市");
        fix.setCity("北京市");
        fix.setDistrict("朝阳区");
        located.onLocationChanged(fix);
        assertEquals("北京市 北京市 朝阳区", text(located, R.id.modify_address_tv));

        // With "type" set to 1, saving does not touch the profile. It finishes with RESULT_OK and
        // the joined region under "address".
        Intent asPicker = new Intent(RuntimeEnvironment.getApplication(), ModifyAddressActivity.class).putExtra("type", 1);
        ModifyAddressActivity picker = launch(ModifyAddressActivity.class, asPicker);
        RecyclerView pickerList = picker.findViewById(R.id.modify_address_rv);
        pick(pickerList, "广东省");
        pick(pickerList, "深圳市");
        pick(pickerList, "南山区");
        tap(picker, R.id.toolbar_right_tv);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("广东省 深圳市 南山区", shadowOf(picker).getResultIntent().getStringExtra("address"));
    }

    /** U7: the location clients of repeated locate taps let go of the location service when the screen closes. */
    @Test
    public void locateClientsEndWithTheScreen() {
        // Both location permissions are granted so that the locate button goes on to start a
        // client.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<ModifyAddressActivity> controller = Robolectric.buildActivity(ModifyAddressActivity.class).setup();
        tap(controller.get(), R.id.address_pos_iv);
        // The first tap is done once the app has a bound service connection. The second tap adds a
        // further client.
        waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        tap(controller.get(), R.id.address_pos_iv);
        settle();
        controller.pause().stop().destroy();
        // After the screen is destroyed, every bound connection must be released, including the
        // one from the repeated tap.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    /** U8: both toggles go to the server and into the stored user. */
    @Test
    public void settingsTogglesSaved() {
        loginAs("13900000008");
        SettingActivity setting = fromTab(R.id.user_center_setting_rl, SettingActivity.class);
        ToggleButton wifi = setting.findViewById(R.id.setting_wifi_play_tg);
        ToggleButton push = setting.findViewById(R.id.setting_message_push_tg);
        // This user starts with WiFi-only play off and push on. Each tap waits until LoginManager
        // holds the flipped flag, and the server's copy must match.
        assertFalse(wifi.isChecked());
        assertTrue(push.isChecked());
        tap(setting, R.id.setting_wifi_play_tg);
        waitFor(() -> LoginManager.getInstance().getUserInfo().getNoWiFiCanPlay() == 1);
        tap(setting, R.id.setting_message_push_tg);
        waitFor(() -> LoginManager.getInstance().getUserInfo().getAcceptMsg() == 0);
        assertTrue(wifi.isChecked());
        assertFalse(push.isChecked());
        UserInfo saved = serverUser();
        assertEquals(1, saved.getNoWiFiCanPlay());
        assertEquals(0, saved.getAcceptMsg());
    }

    /** U9: clear the image cache after confirming; version shown; agreement and rating open. */
    @Test
    public void settingsCacheVersionAgreementRate() {
        loginAs("13900000009");
        SettingActivity setting = fromTab(R.id.user_center_setting_rl, SettingActivity.class);
        assertEquals("v1.0.0", text(setting, R.id.setting_system_version_tv));
        tap(setting, R.id.setting_clear_cache_rl);
        // The right button of the dialog confirms the clearing. Afterwards the size reads "0.00k".
        ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right_tv).performClick();
        assertEquals("清除缓存成功", latestToast());
        assertEquals("0.00k", text(setting, R.id.setting_clear_cache_size_tv));

        tap(setting, R.id.setting_protocal_rl);
        started(AgreementActivity.class);
        tap(setting, R.id.setting_evaluation_rl);
        // The rating row starts an ACTION_VIEW intent rather than a screen of the app.
        assertEquals(Intent.ACTION_VIEW, nextActivity().getAction());
    }

    /** U10: log out only after confirming; the account tab then shows no one. */
    @Test
    public void logoutAfterConfirm() {
        loginAs("13800000001");
        ActivityController<MainAc> controller = Robolectric.buildActivity(MainAc.class).setup();
        MainAc main = controller.get();
        main.findViewById(R.id.footer_account).performClick();
        ImageView gender = main.findViewById(R.id.user_center_gender_iv);
        assertNotNull(gender.getDrawable());
        tap(main, R.id.user_center_setting_rl);
        SettingActivity setting = follow(SettingActivity.class);
        tap(setting, R.id.setting_exit_login_rl);
        // The left button cancels, so the user stays logged in. The right button logs out and
        // finishes the settings screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_left_tv));
        assertTrue(LoginManager.getInstance().isLogin());
        tap(setting, R.id.setting_exit_login_rl);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right_tv));
        assertFalse(LoginManager.getInstance().isLogin());
        assertTrue(setting.isFinishing());
        // After the resume the tab shows the logged-out text, an empty name and no gender icon.
        controller.pause().resume();
        assertEquals("未登录", text(main, R.id.user_center_user_id_tv));
        assertEquals("", text(main, R.id.user_center_name_tv));
        assertNull(gender.getDrawable());
    }

    /** U11: FAQ in pages of ten; a tap opens the answer. */
    @Test
    public void faqPagedAndExpands() {
        HelpAndFeedActivity help = fromTab(R.id.user_center_help_rl, HelpAndFeedActivity.class);
        RecyclerView faq = help.findViewById(R.id.normal_question_rv);
        // The first page holds 10 questions. Clicking a row shows its answer view, which holds the
        // question text.
        waitFor(() -> faq.getAdapter().getItemCount() == 10);
        View first = row(faq, 0);
        first.performClick();
        TextView answer = first.findViewById(R.id.question_item_des_tv);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(answer.getText().toString().contains("如何登录？"));
        ((TwinklingRefreshLayout) help.findViewById(R.id.refreshLayout)).startLoadMore();
        waitFor(() -> faq.getAdapter().getItemCount() == 12);
        assertEquals(View.VISIBLE, row(faq, 0).findViewById(R.id.question_item_des_tv).getVisibility());
    }

    /** U12: feedback needs a question; a given phone must be valid; then it is sent and the form cleared. */
    @Test
    public void feedbackChecksAndSends() {
        HelpAndFeedActivity help = fromTab(R.id.user_center_help_rl, HelpAndFeedActivity.class);
        EditText question = help.findViewById(R.id.question_input_et);
        EditText phone = help.findViewById(R.id.question_input_phone_et);
        tap(help, R.id.toolbar_right_tv);
        // An empty question is refused before the phone is looked at.
        assertEquals("请输入您的问题", latestToast());
        question.setText("怎样下载故事？");
        // Seven characters typed leave 293, so the limit is 300 (300 - 7 = 293).
        assertEquals("您还可输入293个字", text(help, R.id.question_input_index_tv));
        // A phone number is optional, but a five-digit one is refused. A valid number sends the
        // feedback, and both fields are cleared afterwards.
        phone.setText("12345");
        tap(help, R.id.toolbar_right_tv);
        assertEquals("请输入正确手机号", latestToast());
        phone.setText("13900000012");
        tap(help, R.id.toolbar_right_tv);
        waitFor(() -> "反馈成功".equals(latestToast()));
        assertEquals("", question.getText().toString());
        assertEquals("", phone.getText().toString());
    }

    /** U13: system messages in pages; a tap expands a message and marks it read. */
    @Test
    public void messagesPagedExpandAndRead() {
        loginAs("13900000013");
        MessageCenterActivity center = fromTab(R.id.user_center_message_rl, MessageCenterActivity.class);
        RecyclerView messages = center.findViewById(R.id.message_rv);
        waitFor(() -> messages.getAdapter().getItemCount() == 10);
        View second = row(messages, 1);
        TextView content = second.findViewById(R.id.message_content_tv);
        // A closed message shows one line. Clicking it lifts the line limit and changes the text
        // color to 0xFFCACACA.
        assertEquals(1, content.getMaxLines());
        second.performClick();
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        assertEquals(0xFFCACACA, content.getCurrentTextColor());
        ((TwinklingRefreshLayout) center.findViewById(R.id.refreshLayout)).startLoadMore();
        waitFor(() -> messages.getAdapter().getItemCount() == 13);
        // a layout pass binds the rows again: the opened one is still drawn open
        View opened = row(messages, 1);
        assertEquals(Integer.MAX_VALUE, ((TextView) opened.findViewById(R.id.message_content_tv)).getMaxLines());
        // The rebound row keeps its open state: no line limit, and the arrow turned 90 degrees.
        assertEquals(90f, opened.findViewById(R.id.message_pull_down_arrow_iv).getRotation(), 0f);
    }

    /** U15: the family list opens a member's page, which can be shared. */
    @Test
    public void familyListDetailAndShare() {
        TuDouFamilyActivity family = fromTab(R.id.user_center_family_rl, TuDouFamilyActivity.class);
        RecyclerView list = family.findViewById(R.id.tu_dou_family_rv);
        // Four family entries are shown, and row 1 opens a detail screen titled with its name that
        // loads its own page URL.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("小课堂", text(row(list, 1), R.id.family_name_tv));
        row(list, 1).performClick();
        TuDouFamilyDetails details = follow(TuDouFamilyDetails.class);
        assertEquals("小课堂", text(details, R.id.toolbar_title));
        WebView web = details.findViewById(R.id.mWebView);
        assertEquals("http://family.example/EduBox/Family/2.html", shadowOf(web).getLastLoadedUrl());

        tap(details, R.id.toolbar_right_iv);
        // The share text offered for the WeChat button carries the member page's path.
        assertTrue(shareText(R.id.share_wx_tv).contains("EduBox/Family/2.html"));
    }

    /** U14: created and joined classes listed; "detail" opens the teacher or the student class page. */
    @Test
    public void myClassesCreatedAndJoined() {
        int id = loginAs("13800000002");
        final int[] made = new int[1];
        // The two classes are created one after the other. After each request the test waits for
        // one more callback: count is 1 for the first class and 2 for the second.
        for (String name : new String[]{"小一班", "小二班"}) {
            HomeWorkDao.getInstance().createClass(id, "明爸", "阳光幼儿园", name, "上海市 上海市 浦东新区", new ResCallBack<BaseBean<CreateClass>>(RuntimeEnvironment.getApplication()) {
                @Override
                public void onCall(BaseBean<CreateClass> bean, Call call, Response response) {
                    made[0]++;
                }
            });
            final int count = made[0] + 1;
            waitFor(() -> made[0] == count);
        }
        MyClassActivity classes = fromTab(R.id.user_center_class_rl, MyClassActivity.class);
        RecyclerView created = classes.findViewById(R.id.my_create_class_rv);
        RecyclerView joined = classes.findViewById(R.id.my_join_class_rv);
        // This user has 2 created classes and 1 joined class, 大一班 (class 1001, invite code 100100,
        // 6 members).
        waitFor(() -> created.getAdapter().getItemCount() == 2 && joined.getAdapter().getItemCount() == 1);
        assertEquals("大一班 (6人)", text(row(joined, 0), R.id.class_name_tv));
        assertEquals("邀请码：100100", text(row(joined, 0), R.id.class_invcode_tv));
        View second = row(created, 1);
        second.findViewById(R.id.class_detail_tv).performClick();
        Intent teacher = started(TeacherClassDetailActivity.class);
        // The second created class has id 1004 and 1 member. Its detail button opens the teacher's
        // page, while the joined class opens the student's page for 1001.
        assertEquals("小二班 (1人)", text(second, R.id.class_name_tv));
        assertEquals("1004", teacher.getStringExtra("classId"));
        row(joined, 0).findViewById(R.id.class_detail_tv).performClick();
        Intent student = started(StudentClassDetailActivity.class);
        assertEquals("1001", student.getStringExtra("classId"));
    }

    /** U16: the share row offers the platforms and shares the app's page. */
    @Test
    public void shareTheApp() {
        MainAc main = launch(MainAc.class);
        main.findViewById(R.id.footer_account).performClick();
        tap(main, R.id.user_center_share_rl);
        // The share text offered for the QQ button carries the app's about-us page.
        assertTrue(shareText(R.id.share_qq_tv).contains("appaboutus.html"));
    }

    /** U17: the about page loads its address. */
    @Test
    public void aboutPageLoads() {
        AboutUsActivity about = fromTab(R.id.user_center_about_us_rl, AboutUsActivity.class);
        // The about screen's WebView must load this exact address.
        assertEquals("http://api.example/AppAboutUs.html", shadowOf((WebView) about.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ steps

    /** The user's profile as the server keeps it (GetUserInfo). */
    static UserInfo serverUser() {
        // A one-element array lets the anonymous callback hand back the profile. waitFor polls
        // until onCall has stored the data.
        final UserInfo[] out = new UserInfo[1];
        UserCenterDao.getInstance().getUserInfo(LoginManager.getInstance().getUserID(), new ResCallBack<BaseBean<UserInfo>>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onCall(BaseBean<UserInfo> bean, Call call, Response response) {
                out[0] = bean.getData();
            }
        });
        waitFor(() -> out[0] != null);
        return out[0];
    }

    /** Taps the row of the region list that shows this name. */
    static void pick(RecyclerView list, String name) {
        // Idling first lets the list redraw after the previous pick. Only rows currently laid out
        // as children are searched, and each is read as a TextView.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (name.contentEquals(row.getText())) {
                row.performClick();
                return;
            }
        }
        // No row with that exact text fails the test with the name.
        throw new AssertionError("no row " + name);
    }

    /** Opens MainAc's account tab, taps a row and opens the screen it starts. */
    static <T extends Activity> T fromTab(int rowId, Class<T> type) {
        // A new MainAc is launched on every call, so each screen opened this way starts from a
        // fresh account tab.
        MainAc main = launch(MainAc.class);
        main.findViewById(R.id.footer_account).performClick();
        tap(main, rowId);
        return follow(type);
    }

}
