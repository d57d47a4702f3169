/*
 * Tests the home tab's business school against a StubServer that is restarted before each test, so
 * every test starts from the server's data files. businessSchool logs in, opens the school page
 * and waits for both sections to load; firstCourse opens the first video and waits for the player
 * and a three-row catalogue. The helpers read texts by id, find top-level fragments by class and
 * peek at the next started intent. Tests cover refreshing and opening the section lists, the
 * per-category article and video lists, switching episodes, and posting comments.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.home.collegedetail.CollegeDetailAct;
import com.lorberix.agency.app.module.home.collegedetail.kecheng.KeChengFrag;
import com.lorberix.agency.app.module.home.collegedetail.mulu.MuLuFrag;
import com.lorberix.agency.app.module.home.collegedetail.pinglun.PingLunFrag;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.server.StubServer;

/**
 * The business school from the home tab against the backend stand-in: its sections,
 * the article and video lists by category, a course with its player, catalogue and comments.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CollegeTest {

    private static StubServer server;
    /** The stand-in as its data files give it: each test starts from them. */
    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    private JSONObject make(String table, String json) {
        // Parses the JSON text and stores it as a row of the table; the row returned carries the
        // id the server assigned.
        return server.create(table, JSON.parseObject(json));
    }

    /** Logs in and opens the home tab's business school. */
    private static Activity businessSchool() throws Exception {
        Activity main = HomeTest.home(AppHost.startLoggedIn(), 2);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        RecyclerView sections = main.findViewById(R.id.rv_wenzhang);
        // Both sections must be laid out before any test reads their rows.
        HomeTest.await("the sections", () -> sections.getChildCount() == 2);
        return main;
    }

    private static Intent started() {
        // peek leaves the intent queued, so repeated calls within a test see the same intent.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Only top-level fragments are searched, and the first instance of the class wins.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not there");
    }

    /** Opens the first video of the first section: the course detail screen. */
    private static Activity firstCourse() throws Exception {
        Activity main = businessSchool();
        RecyclerView sections = main.findViewById(R.id.rv_shipin);
        ((RecyclerView) sections.getChildAt(0).findViewById(R.id.recycler)).getChildAt(0).performClick();
        Activity detail = AppHost.next();
        // The course counts as ready only once the player has a video URI and the catalogue shows
        // its three episodes.
        HomeTest.await("the course", () -> playing(detail) != null
                && ((RecyclerView) fragment(detail, MuLuFrag.class).getView().findViewById(R.id.recycler)).getChildCount() == 3);
        return detail;
    }

    private static String playing(Activity detail) {
        View player = detail.findViewById(R.id.video);
        // The player view is a group whose first child is the VideoView; its shadow reports the
        // URI it was given.
        return shadowOf((android.widget.VideoView) ((android.view.ViewGroup) player).getChildAt(0)).getVideoURIString();
    }

    @Test
    public void businessSchoolShowsStoredSectionsAndOpensThem() throws Exception {
        // classify_id "2" files the new video under the second section, which is checked below.
        make("commerce.video.video", "{\"cid\":\"2\",\"classify_id\":\"2\",\"title\":\"网签流程演示\",\"image_text\":\"\","
                + "\"link_text\":\"media/2-2.mp4\",\"intro\":\"网签系统操作。\",\"times\":0,\"duration\":300}");
        Activity main = businessSchool();
        RecyclerView videos = main.findViewById(R.id.rv_shipin);
        assertEquals("交易流程", text(videos.getChildAt(1), R.id.tv_title));
        RecyclerView second = videos.getChildAt(1).findViewById(R.id.recycler);
        assertEquals("网签流程演示", text(second.getChildAt(0), R.id.tv_title));

        JSONObject article = make("commerce.news.article", "{\"classify_id\":\"1\",\"title\":\"带看前的三项准备\",\"image_text\":\"\"}");
        RecyclerView articles = main.findViewById(R.id.rv_wenzhang);
        View refresh = articles;
        // Climbs to the enclosing SmartRefreshLayout, whose autoRefresh reloads the lists so the
        // article stored after loading appears.
        while (!(refresh instanceof SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        ((SmartRefreshLayout) refresh).autoRefresh();
        HomeTest.await("a refresh shows the new article", () -> "带看前的三项准备".equals(
                text(((RecyclerView) articles.getChildAt(0).findViewById(R.id.recycler)).getChildAt(0), R.id.tv_title)));
        AppHost.snap(main, "college-index");
        ((RecyclerView) articles.getChildAt(0).findViewById(R.id.recycler)).getChildAt(0).performClick();
        // The article opens as a web page whose bean prints the detail path with the new article's
        // id.
        assertEquals("{url:'/pages/article/detail/commerce?id=" + article.getString("id") + "'}",
                AppHost.next().getIntent().getSerializableExtra("H5URLBean").toString());

        ((RecyclerView) videos.getChildAt(0).findViewById(R.id.recycler)).getChildAt(1).performClick();
        // The regex strips everything up to the last dot, for example
        // ".app.module.home.collegedetail.CollegeDetailAct" becomes "CollegeDetailAct".
        assertEquals("CollegeDetailAct", started().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("2", started().getStringExtra("id"));
        // The second video of the first section is opened with id "2" and cid "1".
        assertEquals("1", AppHost.next().getIntent().getStringExtra("cid"));
        main.findViewById(R.id.tv_more_shipin).performClick();
        assertEquals("ShiPinListAct", AppHost.next().getClass().getSimpleName());
        main.findViewById(R.id.tv_more_wenzhang).performClick();
        assertEquals("WenZhangAct", AppHost.next().getClass().getSimpleName());
    }

    @Test
    public void articleCategoriesListTheirArticles() throws Exception {
        businessSchool().findViewById(R.id.tv_more_wenzhang).performClick();
        Activity articles = AppHost.next();
        HomeTest.await("the first category", () -> HomeTest.shownList(articles, R.id.rcv).getChildCount() == 2);
        assertEquals(List.of("营销干货", "团队管理"), HomeTest.homeTabs(articles));
        assertEquals(2, HomeTest.shownList(articles, R.id.rcv).getAdapter().getItemCount());
        AppHost.snap(articles, "college-articles");
        ((ViewPager) articles.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        HomeTest.await("the second category", () -> HomeTest.shownList(articles, R.id.rcv).getChildCount() == 1);
        RecyclerView list = HomeTest.shownList(articles, R.id.rcv);
        assertEquals("门店晨会怎么开才有效", text(list.getChildAt(0), R.id.tv_title));
        list.getChildAt(0).performClick();
        assertEquals("{url:'/pages/article/detail/commerce?id=3'}", started().getSerializableExtra("H5URLBean").toString());
    }

    @Test
    public void videoListByCategoryOpensACourse() throws Exception {
        businessSchool().findViewById(R.id.tv_more_shipin).performClick();
        Activity videos = AppHost.next();
        HomeTest.await("the first category", () -> HomeTest.shownList(videos, R.id.rcv).getChildCount() == 3);
        assertEquals(List.of("销售技巧", "交易流程"), HomeTest.homeTabs(videos));
        assertEquals(3, HomeTest.shownList(videos, R.id.rcv).getAdapter().getItemCount());
        AppHost.snap(videos, "college-videos");
        ((ViewPager) videos.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        HomeTest.await("the second category", () -> HomeTest.shownList(videos, R.id.rcv).getChildCount() == 1);
        RecyclerView list = HomeTest.shownList(videos, R.id.rcv);
        assertEquals("签约前的产权核验", text(list.getChildAt(0), R.id.tv_title));
        list.getChildAt(0).performClick();
        Activity course = AppHost.next();
        assertTrue(course instanceof CollegeDetailAct);
        assertEquals("2", course.getIntent().getStringExtra("cid"));
    }

    @Test
    public void aCoursePlaysAndItsCatalogueSwitchesTheEpisode() throws Exception {
        Activity detail = firstCourse();
        // The server's address comes from the agency.server system property, and episodes are
        // served under its media path.
        String media = "http://" + System.getProperty("agency.server") + "/media/";
        assertEquals(media + "1-1.mp4", playing(detail));
        View course = fragment(detail, KeChengFrag.class).getView();
        assertEquals("内训 第一讲 客户开发", text(course, R.id.tv_title));
        assertEquals("陈老师", text(course, R.id.tv_name));
        AppHost.snap(detail, "college-course");

        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        AppHost.idle(500);
        RecyclerView catalogue = fragment(detail, MuLuFrag.class).getView().findViewById(R.id.recycler);
        assertEquals(3, catalogue.getAdapter().getItemCount());
        // The playing episode's title is marked as selected in the catalogue.
        assertTrue(catalogue.getChildAt(0).findViewById(R.id.tv_title).isSelected());
        AppHost.snap(detail, "college-catalogue");
        catalogue.getChildAt(1).performClick();
        // Tapping row 1 switches the player to the second episode's file and the course tab to its
        // title.
        HomeTest.await("episode 2 plays", () -> (media + "1-2.mp4").equals(playing(detail)));
        HomeTest.await("its title shows", () -> "内训 第二讲 需求挖掘".equals(text(course, R.id.tv_title)));
        assertTrue(catalogue.getChildAt(1).findViewById(R.id.tv_title).isSelected());
    }

    @Test
    public void aPostedCommentIsStoredAndListed() throws Exception {
        Activity detail = firstCourse();
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        AppHost.idle(500);
        View comments = fragment(detail, PingLunFrag.class).getView();
        ((EditText) comments.findViewById(R.id.et_pinglun)).setText("讲得很实用");
        comments.findViewById(R.id.tv_fabu).performClick();
        RecyclerView list = comments.findViewById(R.id.recycler);
        HomeTest.await("the comment is listed", () -> "讲得很实用".equals(text(list.getChildAt(0), R.id.tv_pinglun_content)));
        JSONObject stored = server.table("commerce.comment").get(0);
        // The four stored fields are joined into one string, so a mismatch shows all of them at
        // once.
        assertEquals("讲得很实用 video 1 A1001", stored.getString("content") + " " + stored.getString("type") + " "
                + stored.getString("type_id") + " " + stored.getString("job_number"));
        assertEquals("张经纪", text(list.getChildAt(0), R.id.tv_name));
        // The comment box is cleared after a post.
        assertEquals("", ((EditText) comments.findViewById(R.id.et_pinglun)).getText().toString());
        RecyclerView onCourse = fragment(detail, KeChengFrag.class).getView().findViewById(R.id.recycler);
        HomeTest.await("the course tab lists it too", () -> onCourse.getAdapter().getItemCount() > 0);
        AppHost.snap(detail, "college-comments");
    }

    @Test
    public void anEmptyCommentCannotBePosted() throws Exception {
        Activity detail = firstCourse();
        int stored = server.table("commerce.comment").size();
        View course = fragment(detail, KeChengFrag.class).getView();
        // The post button shows only while the box holds text, and hides again when the text is
        // cleared.
        assertEquals(View.GONE, course.findViewById(R.id.tv_fabu).getVisibility());
        EditText box = course.findViewById(R.id.et_pinglun);
        box.setText("好");
        assertEquals(View.VISIBLE, course.findViewById(R.id.tv_fabu).getVisibility());
        box.setText("");
        assertEquals("the post button goes with the text", View.GONE, course.findViewById(R.id.tv_fabu).getVisibility());
        // Idling lets any pending work run before checking that no comment was stored.
        AppHost.idle(500);
        assertEquals(stored, server.table("commerce.comment").size());
    }
}
