/*
 * Robolectric tests that drive the convenient board screens the way a user would: a fresh account
 * logs in through Host, taps through lists, dialogs and editors, and checks rows, toasts and
 * intents against the backend that Host starts. Most tests open the board from the home tab with
 * board(), switch tabs with select() and find posts by title with row(), titles() and bean().
 * These helpers first force a RecyclerView to lay out all its rows with layout(). Every expected
 * toast goes through toast(), which waits for that text and then clears it, so each expectation
 * must be a new toast. Shared state is kept in order: setUp saves the default crash handler,
 * grants permissions and writes one picture. tearDown restores the handler, the PayTask status and
 * the camera property that single tests change. localVideo is set before the Media provider is
 * registered and read by it.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.ui.activity.SingleMaxImgActivity;
import com.yj.cityservice.ui.activity.convenient.adapter.ConvenientAdapter;
import com.yj.cityservice.ui.activity.convenient.bean.Convenient;
import com.yj.cityservice.ui.activity.convenient.bean.ConvenientComment;
import com.yj.cityservice.ui.activity.convenient.dialog.InputMsgDialog;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceFollowListActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceMyReadActivity;
import com.yj.cityservice.ui.activity.servicerush.dialog.PublishDialog;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.view.RichTextEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.yj.cityservice.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The convenient board of posts and videos, from the launcher's home tab. */
@RunWith(RobolectricTestRunner.class)
public class ConvenientJobsTest {
    /**
     * Titles of two posts the backend already has before any test writes; tests find their rows
     * and beans by these exact texts.
     */
    private static final String BIKE = "九成新自行车转让", NIGHT = "石排夜景";
    /**
     * Static because Robolectric, not the test, creates the Media provider; query() reads the file
     * through this field, so it must be set before the provider is registered.
     */
    private static File localVideo;
    /**
     * The default uncaught-exception handler as it was before the test; one test installs its own
     * collector, and tearDown puts this one back so later tests see the usual handler.
     */
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void setUp() throws IOException {
        // Saved first, before any test body can replace it.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        // Granted up front so the screens find the permissions they check; a test that needs
        // location refused denies it again after logging in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Exactly one picture in Pictures, so the image picker lists a single entry and pick() can
        // always tap position 0.
        image(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png"));
        // toast() compares against the latest toast only; clearing here keeps a toast from an
        // earlier test from matching.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        // Undoes the collector that the crash test installs.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // Puts back the pay outcome under which the pinning test sees "支付已取消"; that test switches
        // to "9000" for its paid attempt, and without this reset the next test would start with
        // successful payments.
        PayTask.setResultStatus("6001");
        // Without this property, tapping record in VideoRecordActivity shows "无法打开相机"; clearing it
        // restores that state for the next test.
        System.clearProperty("cityservice.camera_video");
    }

    /** The board's tabs, a like and a follow, a followed user's posts, one author's posts and a search. */
    @Test
    public void browseTheBoardByTabsLikeFollowAndSearch() {
        // A newly registered account, so follows, likes and reads start empty and don't clash with
        // other tests on the same backend.
        Activity main = Host.loggedIn();
        ConvenientServiceActivity board = board(main);
        RecyclerView list = board.findViewById(R.id.recycler_view);
        // The default tab lists the seeded posts, at least four of them.
        assertTrue(titles(list).size() >= 4);
        // Tab 0 has nothing for an account that follows nobody; after NIGHT's author is followed
        // below, the same tab lists exactly BIKE and NIGHT.
        select(board, 0);
        assertNotNull(withText(board.findViewById(R.id.loading), "暂无数据"));
        // Tab 3 is the tab whose rows are all type 2, as checked after the follow.
        select(board, 3);
        // The count is read before the like so the check can expect exactly one more, e.g. "7"
        // before the tap and "8" after.
        TextView praise = row(list, NIGHT).findViewById(R.id.praise_quantity);
        int likes = Integer.parseInt(praise.getText().toString());
        Host.click(praise);
        toast("点赞成功");
        // The row is found again because the list may rebind its views after the like answer
        // arrives.
        assertEquals(String.valueOf(likes + 1), ((TextView) row(list, NIGHT).findViewById(R.id.praise_quantity)).getText().toString());
        // On a board row the call_phone view is the follow button; its label is read with rtv()
        // because it is not a TextView.
        Host.click(row(list, NIGHT).findViewById(R.id.call_phone));
        toast("关注成功");
        // The label turns to "已关注" only after the follow answer arrives, so this waits instead of
        // asserting at once.
        Host.waitFor(() -> "已关注".equals(rtv(row(list, NIGHT).findViewById(R.id.call_phone))));
        for (String t : titles(list)) assertEquals(2, bean(list, t).getType());
        select(board, 0);
        // After the follow, tab 0 holds the author's two posts in this order.
        assertEquals(Arrays.asList(BIKE, NIGHT), titles(list));
        select(board, 2);
        // Tab 2 lists NIGHT but shows no visible text of the other author anywhere in its laid-out
        // rows.
        assertTrue(titles(list).contains(NIGHT));
        assertNull(withText(list, "南城美食探店"));

        // Finishing and reopening gives a board whose tabs and lists start again from their first
        // load.
        board.finish();
        ConvenientServiceActivity again = board(main);
        RecyclerView list2 = again.findViewById(R.id.recycler_view);
        select(again, 0);
        // The horizontal row of followed users inside tab 0; tapping the author filters the list
        // to that author's posts.
        Host.click(item(layout(list2).findViewById(R.id.single_hoz_rv), "石排生活号"));
        Host.settle();
        assertEquals(Arrays.asList(BIKE, NIGHT), titles(list2));
        // Tapping NIGHT opens the video details screen, while an article such as BIKE opens
        // ConvenientDetailsActivity.
        Host.click(row(list2, NIGHT).findViewById(R.id.itemView));
        ConvenientVideoDetailsActivity video = Host.next(ConvenientVideoDetailsActivity.class);
        Host.waitFor(() -> text(video, R.id.userNameTv).equals("石排生活号"));
        // This area of the video details screen opens the author's own post list.
        Host.click(video, R.id.constraintLayout58);
        ConvenientUserListActivity user = Host.next(ConvenientUserListActivity.class);
        // containsAll rather than equals, since the author's list may also hold posts added by
        // other tests.
        Host.waitFor(() -> titles(user.findViewById(R.id.recyclerView)).containsAll(Arrays.asList(BIKE, NIGHT)));

        // This view on the board opens the search screen.
        Host.click(again, R.id.textView174);
        ConvenientSearchActivity search = Host.next(ConvenientSearchActivity.class);
        // Searching with an empty box only toasts; the screen stays.
        Host.click(search, R.id.search_tv);
        toast("请输入搜索内容");
        ((EditText) search.findViewById(R.id.search_et)).setText("自行车");
        Host.click(search, R.id.search_tv);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // The keyword matches BIKE alone, so the result list must equal exactly that one title.
        Host.waitFor(() -> titles(found).equals(Arrays.asList(BIKE)));
        Host.click(row(found, BIKE).findViewById(R.id.itemView));
        Host.next(ConvenientDetailsActivity.class);
    }

    /** ConvenientVideoListActivity, which nothing opens: the video feed after a given video post. */
    @Test
    public void videoFeedStartsWithTheGivenVideo() {
        // The feed is fed by the backend, so a new video post is added first to give the feed
        // something after NIGHT.
        Activity main = Host.loggedIn();
        // A suffix from nanoTime keeps reruns on the same backend apart: 98761234 % 10000 gives
        // 1234, so "石排早茶1234".
        String title = "石排早茶" + System.nanoTime() % 10000;
        // Category 4 with a video path, posted as this user through the backend rather than
        // through the screens.
        addInfo(main, "classify_id", "4", "title", title, "video", "seed/video3.mp4");
        ConvenientServiceActivity board = board(main);
        RecyclerView list = board.findViewById(R.id.recycler_view);
        select(board, 3);
        // The bean is taken from the adapter's data, as the board holds it, and passed whole to
        // the feed.
        Convenient.DataBean night = bean(list, NIGHT);
        ConvenientVideoListActivity feed = Host.open(ConvenientVideoListActivity.class,
                new Intent(Host.app(), ConvenientVideoListActivity.class).putExtra("convenient_bean", night));
        RecyclerView rows = feed.findViewById(R.id.recyclerView);
        // Waits until the feed has loaded the post added above.
        Host.waitFor(() -> titles(rows).contains(title));
        // The given video is the first row and is not listed a second time further down.
        assertEquals(NIGHT, titles(rows).get(0));
        assertEquals(1, titles(rows).stream().filter(NIGHT::equals).count());
        Host.click(layout(rows).getChildAt(0).findViewById(R.id.itemView));
        // Tapping the first row opens the details of that same post, passed as the "id" extra.
        assertEquals(night.getId(), Host.next(ConvenientVideoDetailsActivity.class).getIntent().getIntExtra("id", 0));
    }

    /** Read an article, comment and reply with an image (read back on reopening); comment on and like a video post. */
    @Test
    public void readAPostCommentAndReplyWithImages() {
        // BIKE is on the board's default tab, so no tab is selected here.
        ConvenientServiceActivity board = board(Host.loggedIn());
        RecyclerView list = board.findViewById(R.id.recycler_view);
        Host.click(row(list, BIKE).findViewById(R.id.itemView));
        ConvenientDetailsActivity details = Host.next(ConvenientDetailsActivity.class);
        // Both the article and its existing comment must be shown before the comment checks can
        // run.
        Host.waitFor(() -> text(details, R.id.article_title_tv).equals(BIKE) && group(details, "请问还在吗？") >= 0);
        assertEquals("石排生活号", text(details, R.id.userNameTv));

        // This button opens the comment input dialog, which is then the latest dialog.
        Host.click(details, R.id.callPhoneBtn);
        Dialog input = ShadowDialog.getLatestDialog();
        // Submitting with no text only toasts, and the dialog stays open for the next send.
        Host.click(input.findViewById(R.id.submit_tv));
        toast("输入文字为空");
        assertTrue(input.isShowing());
        // send() attaches the picked picture, so this comment carries an image.
        send(details, input, "还能便宜点吗");
        Host.settle();
        // Looked up again after the new comment is listed, since it may shift the group indices.
        int g = group(details, "请问还在吗？");
        ExpandableListView comments = details.findViewById(R.id.commentListView);
        // ExpandableListView counts expanded children in its flat positions, so the group index is
        // converted first: with group 0 open and holding two replies, group 1 sits at flat
        // position 3.
        comments.performItemClick(null, comments.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0);
        Host.idle();
        // Tapping a comment turns the box into a reply to its author, shown in the hint; the next
        // send is then a reply.
        assertEquals("回复 南城美食探店", ((EditText) input.findViewById(R.id.et_input_message)).getHint().toString());
        send(details, input, "我也想要");

        // The details screen is reopened so the comment and reply are read back from the backend,
        // not from what was just typed.
        details.finish();
        Host.click(row(list, BIKE).findViewById(R.id.itemView));
        ConvenientDetailsActivity reread = Host.next(ConvenientDetailsActivity.class);
        Host.waitFor(() -> group(reread, "还能便宜点吗") >= 0);
        // The image sent with the comment comes back as an uploaded file path.
        assertTrue(comment(reread, "还能便宜点吗").getImgurl().contains("/public/uploads/"));
        ConvenientComment.DataBean asked = comment(reread, "请问还在吗？");
        // The newest reply is taken as the last child, which expects replies listed in the order
        // they were sent.
        ConvenientComment.DataBean.ChildrenBean reply = asked.getChildren().get(asked.getChildren().size() - 1);
        assertEquals("我也想要", reply.getContents());
        assertTrue(reply.getImgurl().contains("/public/uploads/"));

        // The board is still open behind the finished details screen, so its list can be used
        // again.
        select(board, 3);
        Host.click(row(list, NIGHT).findViewById(R.id.itemView));
        ConvenientVideoDetailsActivity video = Host.next(ConvenientVideoDetailsActivity.class);
        Host.waitFor(() -> text(video, R.id.convenient_title).equals(NIGHT));
        // This view on the video details screen opens the comment box.
        Host.click(video, R.id.textView197);
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_input_message)).setText("夜景真美");
        Host.click(box.findViewById(R.id.submit_tv));
        toast("评论成功");
        // The box is dismissed here; tapping a comment below must show the same box again in reply
        // mode.
        box.dismiss();
        Host.settle();
        ExpandableListView videoComments = video.findViewById(R.id.commentListView);
        int mine = group(video, "夜景真美");
        videoComments.performItemClick(null, videoComments.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(mine)), 0);
        Host.idle();
        assertTrue(box.isShowing());
        // The hint names the comment's author as the backend returns it, here this test's own
        // account.
        assertEquals("回复 " + comment(video, "夜景真美").getFrom_name(), ((EditText) box.findViewById(R.id.et_input_message)).getHint().toString());
        ((EditText) box.findViewById(R.id.et_input_message)).setText("同感");
        Host.click(box.findViewById(R.id.submit_tv));
        toast("评论成功");
        Host.click(video, R.id.thumbs_img);
        toast("点赞成功");
    }

    /** With location refused there is no fix; an article is still published, its address sent empty. */
    @Test
    public void publishAnArticleWithoutALocationFix() {
        ConvenientServiceActivity board = board(Host.loggedIn());
        // Denied after logging in, because the launch path grants location again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        publish(board, "二手闲置");
        ConvenientArticleActivity editor = Host.next(ConvenientArticleActivity.class);
        ((EditText) editor.findViewById(R.id.article_title_et)).setText("出售台灯");
        // Only a title is filled in; the article is still accepted and the editor closes.
        Host.click(editor, R.id.publish_tv);
        toast("发布成功");
        assertTrue(editor.isFinishing());
    }

    /** SingleMaxImgActivity: the full-screen pager opens at the tapped image. */
    @Test
    public void imagePagerOpensAtTheTappedImage() {
        // Two image paths with index 1, so the pager must open on the second page.
        ArrayList<String> imgs = new ArrayList<>(Arrays.asList("public/uploads/seed/post1a.png", "public/uploads/seed/post1b.png"));
        SingleMaxImgActivity pager = Host.open(SingleMaxImgActivity.class,
                new Intent(Host.app(), SingleMaxImgActivity.class).putExtra("imgurl", imgs).putExtra("psi", 1));
        ViewPager vp = pager.findViewById(R.id.viewpager);
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
    }

    /** An article with text and two images, previewed, saved as a draft, published from the drafts; the draft deleted. */
    @Test
    public void publishAnArticleWithImagesAfterAPreviewAndADraft() {
        Activity main = Host.loggedIn();
        ConvenientServiceActivity board = board(main);
        // Random suffix, as in the feed test, so the draft and the post can be found by title.
        String title = "出售书桌" + System.nanoTime() % 10000;
        publish(board, "二手闲置");
        ConvenientArticleActivity editor = Host.next(ConvenientArticleActivity.class);
        // The empty-title check comes first and stops publishing before anything is filled in.
        Host.click(editor, R.id.publish_tv);
        toast("标题不能为空");
        ((EditText) editor.findViewById(R.id.article_title_et)).setText(title);
        // The editor's first child is the column of blocks; its child 0 is the initial text box.
        RichTextEditor rich = editor.findViewById(R.id.richEditor);
        ViewGroup column = (ViewGroup) rich.getChildAt(0);
        EditText text = (EditText) column.getChildAt(0);
        text.setText("实木 八成新");
        // The cursor is put at the end so the pictures are inserted after the text.
        text.setSelection(text.length());
        // Two pictures: each one inserted adds two blocks to the column, so the count goes 1, 3,
        // 5; the loop runs for n = 3 and n = 5.
        for (int n = 3; n <= 5; n += 2) {
            Host.click(editor, R.id.imageView8);
            pick(editor);
            // A final copy of n for the lambda.
            int blocks = n;
            Host.waitFor(() -> column.getChildCount() == blocks);
        }
        Host.click(editor, R.id.preview_tv);
        ConvenientPreviewActivity preview = Host.next(ConvenientPreviewActivity.class);
        assertEquals(title, text(preview, R.id.article_title_tv));
        String html = preview.getIntent().getStringExtra("article_content");
        // The preview gets HTML: the text as a paragraph with its space as &nbsp;, then an image
        // whose src already starts with http.
        assertTrue(html, html.startsWith("<p>实木&nbsp;八成新</p><p><img src = \"http"));
        // Splitting on "<img" gives one piece more than there are tags: 3 pieces, two images.
        assertEquals(3, html.split("<img").length);
        // Back from the preview to the still open editor.
        Host.click(preview, R.id.forewadImg);

        Host.click(editor, R.id.cancel_tv);
        // Confirming the cancel dialog saves the article as a draft.
        Host.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        toast("保存成功");
        assertTrue(editor.isFinishing());
        // The drafts screen is also an entry of the publish dialog.
        publish(board, "草稿箱");
        ConvenientDraftsActivity drafts = Host.next(ConvenientDraftsActivity.class);
        RecyclerView saved = drafts.findViewById(R.id.recyclerView);
        Host.click(item(saved, title));
        ConvenientArticleActivity draft = Host.next(ConvenientArticleActivity.class);
        assertEquals(title, text(draft, R.id.article_title_et));
        // The reopened draft has the title and the same five blocks as before.
        assertEquals(5, ((ViewGroup) ((RichTextEditor) draft.findViewById(R.id.richEditor)).getChildAt(0)).getChildCount());
        Host.click(draft, R.id.publish_tv);
        toast("发布成功");
        assertTrue(draft.isFinishing());

        // A new board shows the published post with its second image slot visible.
        View row = row(board(main).findViewById(R.id.recycler_view), title);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_2).getVisibility());
        // Edit mode, select all, delete: the drafts list empties.
        Host.click(drafts, R.id.edit_tv);
        Host.click(drafts, R.id.select_all_btn);
        Host.click(drafts, R.id.del_button);
        assertEquals(0, saved.getAdapter().getItemCount());
        // Drafts live in preferences under the key made of the uid and "drafts", as a JSON array;
        // deleting them all leaves "[]".
        assertEquals("[]", PreferenceUtils.getPrefString(main, PreferenceUtils.getPrefString(main, "service_uid", "") + "drafts", ""));
    }

    /** CreateConvenientInfoActivity, which nothing opens: its category and place (its pin switch is in the pinning test). */
    @Test
    public void olderPublishFormShowsCategoryAndPlace() {
        // A saved login is needed before the form opens.
        Host.loggedIn();
        CreateConvenientInfoActivity form = Host.open(CreateConvenientInfoActivity.class,
                new Intent(Host.app(), CreateConvenientInfoActivity.class).putExtra("class_id", 1).putExtra("class_name", "二手闲置"));
        assertEquals("二手闲置", text(form, R.id.column_tv));
        // The place text is filled only once a location is found, which can take several looper
        // runs.
        Host.waitFor(() -> !text(form, R.id.my_position).isEmpty());
        form.finish();
    }

    /** Record a video (camera stand-in), title and describe it and publish it: it shows in my posts. */
    @Test
    public void publishARecordedVideo() throws IOException {
        // The picture is written under a .mp4 name; Media only serves its path and length.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        localVideo = image(new File(movies, "local.mp4"));
        // Registered after localVideo is set, so every query sees this file.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ConvenientServiceActivity board = board(Host.loggedIn());
        publish(board, "生活视频");
        VideoPreActivity pre = Host.next(VideoPreActivity.class);
        RecyclerView grid = pre.findViewById(R.id.video_rv);
        // Two items: the one video from Media and, at position 0, the entry that opens the
        // recorder.
        Host.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        Host.click(layout(grid).getChildAt(0));
        VideoRecordActivity camera = Host.next(VideoRecordActivity.class);
        Host.click(camera, R.id.record_tv);
        // With no camera property set, recording fails with this toast and the screen stays.
        toast("无法打开相机");
        File recording = image(new File(movies, "recording.mp4"));
        // The second tap records to this file; the test depends on the recorder ending with that
        // path as its result.
        System.setProperty("cityservice.camera_video", recording.getPath());
        Host.click(camera, R.id.record_tv);
        // Robolectric does not pass results between activities, so the recorder's result is handed
        // to the picker screen here.
        shadowOf(pre).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Host.click(pre, R.id.next_tv);
        ConvenientVideoActivity editor = videoEditor();
        // The editor got the recorded path, which shows the result reached the picker screen.
        assertEquals(recording.getPath(), editor.getIntent().getStringExtra("path"));
        Host.click(editor, R.id.submit_tv);
        toast("标题未填写");
        String title = "石排夜市" + System.nanoTime() % 10000;
        Host.click(editor, R.id.vd_title_tv);
        InputMsgDialog titleBox = (InputMsgDialog) ShadowDialog.getLatestDialog();
        ((EditText) titleBox.findViewById(R.id.input_et)).setText("夜市");
        // A title this short leaves the submit button unclickable; the longer one below enables
        // it.
        assertFalse(titleBox.findViewById(R.id.submit_tv).isClickable());
        ((EditText) titleBox.findViewById(R.id.input_et)).setText(title);
        Host.click(titleBox.findViewById(R.id.submit_tv));
        Host.click(editor, R.id.vd_details_tv);
        InputMsgDialog detailsBox = (InputMsgDialog) ShadowDialog.getLatestDialog();
        ((EditText) detailsBox.findViewById(R.id.input_et)).setText("夜市的小吃摊");
        Host.click(detailsBox.findViewById(R.id.submit_tv));
        assertEquals(title, text(editor, R.id.vd_title_tv));
        // Saved as a draft before publishing, so the drafts screen holds it later.
        Host.click(editor, R.id.draft_tv);
        toast("保存成功");
        Host.click(editor, R.id.submit_tv);
        ReleaseRecordActivity mine = Host.next(ReleaseRecordActivity.class);
        toast("发布成功");
        // Publishing closes the picker screen as well as opening my posts.
        assertTrue(pre.isFinishing());
        RecyclerView posts = mine.findViewById(R.id.recycler_view);
        // row() waits until the post is listed; bean() then reads its data from the adapter.
        row(posts, title);
        Convenient.DataBean posted = bean(posts, title);
        assertEquals(2, posted.getType());
        assertEquals("夜市的小吃摊", posted.getContents());
        assertTrue(posted.getVideo().contains("/public/uploads/"));
        publish(board, "草稿箱");
        Host.click(item(Host.next(ConvenientDraftsActivity.class).findViewById(R.id.recyclerView), title));
        // Publishing the draft makes a second post with the same title.
        Host.click(videoEditor(), R.id.submit_tv);
        RecyclerView again = Host.next(ReleaseRecordActivity.class).findViewById(R.id.recycler_view);
        toast("发布成功");
        // Both posts carry the title now.
        Host.waitFor(() -> titles(again).stream().filter(title::equals).count() == 2);
        for (Convenient.DataBean b : ((ConvenientAdapter) again.getAdapter()).getList())
            if (b.getTitle().equals(title)) assertEquals(posted.getImgs(), b.getImgs());
    }

    /**
     * A video whose upload fails closes its progress and says so; a worker thread that crashes while the next try
     * transcodes reaches the handler that was there before, and the recording then published in its place is kept.
     */
    @Test
    public void publishAVideoAfterAFailedUploadAndACrashedWorker() throws Exception {
        // The recording is a real file before it is padded below.
        File recording = image(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "long.mp4"));
        try (RandomAccessFile f = new RandomAccessFile(recording, "rw")) {
            // 16 << 20 pads it to 16,777,216 bytes, making the upload long.
            f.setLength(16 << 20);
        }
        List<Throwable> crashes = new ArrayList<>();
        // Collects uncaught exceptions instead of letting them end the run; tearDown restores the
        // saved handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Activity main = Host.loggedIn();
        // The editor is started directly with a path and type 2, the same extras the picker screen
        // passes.
        main.startActivity(new Intent(main, ConvenientVideoActivity.class).putExtra("path", recording.getPath()).putExtra("type", 2));
        ConvenientVideoActivity editor = videoEditor();
        String title = "夜市长视频" + System.nanoTime() % 10000;
        ((TextView) editor.findViewById(R.id.vd_title_tv)).setText(title);
        // Port 1 on the loopback address refuses connections; the test depends on uploads taking
        // their base URL from this property, so the upload fails.
        System.setProperty("cityservice.base_url", "http://127.0.0.1:1/");
        try {
            Host.click(editor, R.id.submit_tv);
            toast("上传失败");
        } finally {
            // Restored in finally so a failed wait still leaves later requests on the real
            // backend.
            System.setProperty("cityservice.base_url", Contants.ServiceBaseUrl);
        }
        // After the failure the progress dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The second try starts; the thread below crashes while that upload is running.
        Host.click(editor, R.id.submit_tv);
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker");
        });
        worker.start();
        // join returns only after the thread has died, by which time its handler has run, so the
        // check below does not race.
        worker.join();
        // The crash reached the collector installed above, so the default handler still in place
        // is the test's own.
        assertTrue(crashes.stream().anyMatch(e -> "worker".equals(e.getMessage())));
        Host.next(ReleaseRecordActivity.class);
        toast("发布成功");
        // The recording file is still on disk after publishing.
        assertTrue(recording.exists());
    }

    /** Pin one of my posts: unpaid first, then paid; the pin record, the board's first row; no pinning of others' posts. */
    @Test
    public void myPostsAndPayingToPinOne() {
        Activity main = Host.loggedIn();
        String title = "转让婴儿车" + System.nanoTime() % 10000;
        // The post is added through the backend as this account; its id is compared with the pin
        // screen and the details screen.
        int id = addInfo(main, "classify_id", "1", "title", title);
        // Opened first and kept; its isTop switch stays off after the cancelled payment and turns
        // on after the paid one.
        CreateConvenientInfoActivity form = Host.open(CreateConvenientInfoActivity.class, new Intent(Host.app(), CreateConvenientInfoActivity.class));
        ReleaseRecordActivity mine = Host.open(ReleaseRecordActivity.class, new Intent(Host.app(), ReleaseRecordActivity.class));
        // The pin button on my own post asks for confirmation first.
        Host.click(row(mine.findViewById(R.id.recycler_view), title).findViewById(R.id.top_rdt));
        Host.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        PlacementActivity pin = Host.next(PlacementActivity.class);
        assertEquals(id, pin.getIntent().getIntExtra("information_id", 0));
        RecyclerView rules = pin.findViewById(R.id.rule_rv);
        // The pin screen loads three rules; the second is chosen.
        Host.waitFor(() -> rules.getAdapter().getItemCount() == 3);
        Host.click(layout(rules).getChildAt(1));
        Host.click(pin, R.id.pay_tv);
        toast("支付已取消");
        assertFalse(form.isTop.isChecked());
        // PayTask now reports success for the next payment.
        PayTask.setResultStatus("9000");
        Host.click(pin, R.id.pay_tv);
        toast("支付成功");
        // A paid pin closes the pin screen.
        assertTrue(pin.isFinishing());
        assertTrue(form.isTop.isChecked());

        StickyRecordActivity pins = Host.open(StickyRecordActivity.class, new Intent(Host.app(), StickyRecordActivity.class));
        View record = row(pins.findViewById(R.id.recycler_view), title);
        // The pin record shows the amount of the chosen rule.
        assertEquals("¥12元", ((TextView) record.findViewById(R.id.top_money_tv)).getText().toString());
        Host.click(record.findViewById(R.id.itemView));
        assertEquals(id, Host.next(ConvenientDetailsActivity.class).getIntent().getIntExtra("id", 0));
        // The pinned post is the board's first row.
        assertEquals(title, titles(board(main).findViewById(R.id.recycler_view)).get(0));

        // Id 1 is a post of another account, so paying to pin it is refused.
        PlacementActivity other = Host.open(PlacementActivity.class, new Intent(Host.app(), PlacementActivity.class).putExtra("information_id", 1));
        Host.waitFor(() -> ((RecyclerView) other.findViewById(R.id.rule_rv)).getAdapter().getItemCount() == 3);
        Host.click(other, R.id.pay_tv);
        toast("只能置顶自己的信息");
    }

    /** My follows, my reading history (a deletion cancelled, then done) and answering a comment on my post. */
    @Test
    public void myFollowsReadingHistoryAndPendingReplies() {
        Activity main = Host.loggedIn();
        ServiceFollowListActivity none = Host.open(ServiceFollowListActivity.class, new Intent(Host.app(), ServiceFollowListActivity.class));
        // A new account follows no one, so the follow list shows its empty state.
        Host.waitFor(() -> withText(none.findViewById(R.id.loading), "暂无数据") != null);
        ConvenientServiceActivity board = board(main);
        RecyclerView list = board.findViewById(R.id.recycler_view);
        Host.click(row(list, BIKE).findViewById(R.id.call_phone));
        toast("关注成功");
        // The follow answer must arrive before the row is tapped, so that the follow is recorded.
        Host.settle();
        // Opening the article puts it in this account's reading history.
        Host.click(row(list, BIKE).findViewById(R.id.itemView));
        ConvenientDetailsActivity read = Host.next(ConvenientDetailsActivity.class);
        Host.waitFor(() -> text(read, R.id.article_title_tv).equals(BIKE));
        ServiceFollowListActivity follows = Host.open(ServiceFollowListActivity.class, new Intent(Host.app(), ServiceFollowListActivity.class));
        Host.waitFor(() -> withText(layout(follows.findViewById(R.id.recyclerView)), "石排生活号") != null);

        ServiceMyReadActivity history = Host.open(ServiceMyReadActivity.class, new Intent(Host.app(), ServiceMyReadActivity.class));
        RecyclerView reads = history.findViewById(R.id.recycler_view);
        // This button asks to delete the read entry; cancelling keeps the list unchanged.
        Host.click(row(reads, BIKE).findViewById(R.id.imageView36));
        Host.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertEquals(Arrays.asList(BIKE), titles(reads));
        Host.click(row(reads, BIKE).findViewById(R.id.imageView36));
        Host.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Confirming removes the entry, and a reopened history then shows the empty state.
        Host.waitFor(() -> titles(reads).isEmpty());
        ServiceMyReadActivity reopened = Host.open(ServiceMyReadActivity.class, new Intent(Host.app(), ServiceMyReadActivity.class));
        Host.waitFor(() -> withText(reopened.findViewById(R.id.loading), "暂无数据") != null);

        // A post of this account for another account to comment on.
        int post = addInfo(main, "classify_id", "1", "title", "旧冰箱低价转让");
        String phone = Host.newUser();
        // The second account logs in through the backend to get the uid and token the comment
        // request needs.
        JSONObject other = Host.post("api/login", "username", phone, "password", Host.PASSWORD).getJSONObject("data");
        // Posted to the path exactly as the backend names it.
        Host.post("api/addcommnet", "uid", other.getString("uid"), "token", other.getString("token"), "information_id",
                String.valueOf(post), "type", "1", "contents", "冰箱还在吗");
        PendingReplyActivity pending = Host.open(PendingReplyActivity.class, new Intent(Host.app(), PendingReplyActivity.class));
        RecyclerView asks = pending.findViewById(R.id.recyclerView);
        Host.waitFor(() -> withText(layout(asks), "冰箱还在吗") != null);
        // This view on a pending comment opens the reply screen.
        Host.click(layout(asks).getChildAt(0).findViewById(R.id.textView220));
        ConvenientReplyActivity reply = Host.next(ConvenientReplyActivity.class);
        Host.click(reply, R.id.send_tv);
        // An empty reply only toasts.
        toast("请输入回复内容");
        ((EditText) reply.findViewById(R.id.reply_et)).setText("还在，欢迎来看");
        Host.click(reply, R.id.send_tv);
        toast("评论成功");
        Host.waitFor(() -> withText(layout(reply.findViewById(R.id.recycler_view)), "还在，欢迎来看") != null);
        PendingReplyActivity answered = Host.open(PendingReplyActivity.class, new Intent(Host.app(), PendingReplyActivity.class));
        // A comment once answered no longer shows as pending.
        Host.waitFor(() -> withText(answered.findViewById(R.id.loading), "暂无数据") != null);
    }

    /** The device's media store as VideoPreActivity reads it: one video on the phone. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Nothing to set up; the cursor is built on each query.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Ignores the projection, selection and sort, and answers every query with these five
            // columns.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED});
            // One row: the file in localVideo, its length, a 5000 ms duration and a fixed date.
            c.addRow(new Object[]{"local", localVideo.getPath(), localVideo.length(), 5000L, 1L});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The screen never asks for types, inserts, deletes or updates, so these do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    /** The home tab's convenient card opens the board. */
    private static ConvenientServiceActivity board(Activity main) {
        // The home tab's card starts the board screen.
        Host.click(main, R.id.convenient_card_layout);
        ConvenientServiceActivity board = Host.next(ConvenientServiceActivity.class);
        // Waits until the board's first list load has finished.
        Host.settle();
        return board;
    }

    /** Taps the board's tab and waits for its list. */
    private static void select(ConvenientServiceActivity board, int tab) {
        ((TabLayout) board.findViewById(R.id.type_tab_layout)).getTabAt(tab).select();
        // Each tab loads its own list, so this waits until that request has answered.
        Host.settle();
    }

    /** Opens the publish dialog and taps the named entry. */
    private static void publish(ConvenientServiceActivity board, String name) {
        // This board button opens the publish dialog with one entry per category.
        Host.click(board, R.id.linearLayout5);
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails here if some other dialog was shown instead.
        assertTrue(d instanceof PublishDialog);
        Host.click(item(d.findViewById(R.id.class_rv), name));
    }

    /** Writes the text in the comment box, adds the picked image and sends it. */
    private static void send(Activity a, Dialog input, String msg) {
        // The image button opens the picker; pick() hands the choice back to the screen.
        Host.click(input.findViewById(R.id.add_img));
        pick(a);
        // The attached picture becomes visible in the box only after it is loaded.
        Host.waitFor(() -> input.findViewById(R.id.convenient_img).getVisibility() == View.VISIBLE);
        ((EditText) input.findViewById(R.id.et_input_message)).setText(msg);
        Host.click(input.findViewById(R.id.submit_tv));
        // Each send is expected to succeed with this toast.
        toast("评论成功");
    }

    /** Picks the one picture in the picker the screen opened and hands the choice back to it. */
    private static void pick(Activity caller) {
        // The picker started by the caller is opened from its intent.
        ImagePickerActivity picker = Host.next(ImagePickerActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        // The view at index 0 confirms the choice and sets the picker's result.
        Host.click(root.getChildAt(0));
        // Handed back by hand, since Robolectric does not deliver activity results.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.idle();
    }

    /**
     * Opens the video publishing screen the app started. Its onCreate posts a loop that re-enters Looper.loop() on the main
     * thread; the host's main looper cannot be re-entered, so that one message is taken out first.
     */
    private static ConvenientVideoActivity videoEditor() {
        // The same wait and class check as Host.next, but the activity is only created here, not
        // set up.
        Intent[] got = new Intent[1];
        Host.waitFor(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ConvenientVideoActivity.class.getName(), got[0].getComponent().getClassName());
        ActivityController<ConvenientVideoActivity> c = Robolectric.buildActivity(ConvenientVideoActivity.class, got[0]).create();
        List<Message> loops = new ArrayList<>();
        // Walks the main looper's pending messages through the queue's private linked list.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            // Only callbacks whose class is nested in ConvenientVideoActivity with a "$$" name are
            // counted.
            if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(ConvenientVideoActivity.class.getName() + "$$")) loops.add(m);
        }
        // Exactly one such message is expected; none or two means the screen posts something other
        // than this loop.
        assertEquals(1, loops.size());
        // Removed before start(), so the looper never runs the re-entering loop.
        loops.get(0).getTarget().removeCallbacks(loops.get(0).getCallback());
        // The remaining lifecycle steps run with the message gone.
        return c.start().postCreate(null).resume().visible().get();
    }

    /** Publishes a post as the logged-in user through the backend, as test set-up; returns its id. */
    private static int addInfo(Activity a, String... fields) {
        // The saved uid and token sign the request; the contents default to a short paragraph.
        List<String> kv = new ArrayList<>(Arrays.asList("uid", PreferenceUtils.getPrefString(a, "service_uid", ""),
                "token", PreferenceUtils.getPrefString(a, "service_token", ""), "contents", "<p>闲置转让</p>"));
        // The given fields follow, as key and value pairs.
        kv.addAll(Arrays.asList(fields));
        JSONObject r = Host.post("api/addinfo", kv.toArray(new String[0]));
        // Status 1 means the post was added; otherwise the backend's info text is the failure
        // message.
        assertEquals(r.getString("info"), 1, r.getIntValue("status"));
        return r.getJSONObject("data").getIntValue("id");
    }

    private static File image(File f) throws IOException {
        // Creates the directory, since the public folders may not exist yet.
        f.getParentFile().mkdirs();
        // A 64 by 48 bitmap in one flat colour, saved as PNG; the same bytes also stand under .mp4
        // names.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(1, 171, 255));
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void toast(String text) {
        // Waits for a toast with exactly this text; a toast shown before the wait also counts.
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing it means the same text, when expected again, must be shown again.
        ShadowToast.reset();
    }

    private static String rtv(View radioTextView) {
        // Reads the view's private field for its title, because the label is not a TextView.
        return ReflectionHelpers.getField(radioTextView, "mTitleText");
    }

    /** Lays the list out tall enough to hold every row, as scrolling through it would. */
    private static RecyclerView layout(RecyclerView rv) {
        // 1080 wide by 60000 tall, so the list binds every row that fits in that height, not only
        // the first screenful.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 60000);
        return rv;
    }

    /**
     * Rows without a title_tv, such as headers, are skipped.
     */
    private static List<String> titles(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        // Laid out first, so the titles of all bound rows are collected.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.title_tv);
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    /** The row of the list that shows this text. */
    private static View item(RecyclerView rv, String text) {
        // Finds the text anywhere in the rows, then climbs to the list's direct child that holds
        // it.
        View v = withText(layout(rv), text);
        while (v.getParent() != rv) v = (View) v.getParent();
        return v;
    }

    /** The row showing the post with this title, once it is there. */
    private static View row(RecyclerView rv, String title) {
        // The view is kept from inside the lambda; if the title shows twice, the last row wins.
        View[] found = new View[1];
        Host.waitFor(() -> {
            // Laid out on each try, because rows arrive with network answers.
            for (int i = 0; i < layout(rv).getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(R.id.title_tv);
                if (t != null && t.getText().toString().equals(title)) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Convenient.DataBean bean(RecyclerView rv, String title) {
        // Searches the adapter's data, not the views, so it also finds beans whose rows are not
        // bound.
        for (Convenient.DataBean b : ((ConvenientAdapter) rv.getAdapter()).getList()) if (b.getTitle().equals(title)) return b;
        throw new AssertionError(title);
    }

    /** The index of the listed comment with these contents, or -1. */
    private static int group(Activity a, String contents) {
        ExpandableListView l = a.findViewById(R.id.commentListView);
        // The adapter is null until the comments have loaded; then no group is searched and -1 is
        // returned.
        for (int i = 0; l.getExpandableListAdapter() != null && i < l.getExpandableListAdapter().getGroupCount(); i++) {
            if (contents.equals(((ConvenientComment.DataBean) l.getExpandableListAdapter().getGroup(i)).getContents())) return i;
        }
        return -1;
    }

    private static ConvenientComment.DataBean comment(Activity a, String contents) {
        // Expects the comment to be listed; group() gives its index.
        return (ConvenientComment.DataBean) ((ExpandableListView) a.findViewById(R.id.commentListView)).getExpandableListAdapter()
                .getGroup(group(a, contents));
    }

    /** The view showing this text in the tree (visible), or null. */
    private static View withText(View v, String text) {
        // Views that are not visible are skipped with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // Depth first in child order; the first match is returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
