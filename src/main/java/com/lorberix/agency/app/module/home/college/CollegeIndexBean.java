/*
 * Mirrors the school index as three lists: banners, video sections and article sections, where
 * each section nests its own list of items. Any list, outer or nested, stays null when the data
 * lacks it. A renderer walking banner, video then videos, or news then articles must therefore
 * check each level before iterating. Every value, including ids and times, is a string.
 */
package com.lorberix.agency.app.module.home.college;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

/**
 * Business school index: banner images, video sections (a title and its videos) and article
 * sections (a title and its articles).
 */
public class CollegeIndexBean extends BaseBean {

    /**
     * Banners keep the order of the list; nothing here sorts or filters them.
     */
    private List<BannerBean> banner;
    /**
     * Each element is a whole section, not a single video; the videos themselves sit one level
     * down, in videos.
     */
    private List<VideoBean> video;
    /**
     * Like video, each element is a section; its articles sit one level down, in articles.
     */
    private List<NewsBean> news;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    /**
     * One banner page: its image URL.
     */
    public static class BannerBean extends BaseBean {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A video section: its title and the videos shown in it.
     */
    public static class VideoBean extends BaseBean {

        private String title;
        /**
         * Null or empty when a section comes without videos, so a caller should check before
         * showing the section's grid.
         */
        private List<VideosBean> videos;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        /**
         * One video: its id, the id of its course (cid), title and cover image URL.
         */
        public static class VideosBean extends BaseBean {

            private String id;
            /**
             * Sent alongside id; this class keeps the two values apart and does not check that
             * they relate.
             */
            private String cid;
            private String title;
            private String image_text;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage_text() {
                return image_text;
            }

            public void setImage_text(String image_text) {
                this.image_text = image_text;
            }
        }
    }

    /**
     * An article section: its title and the articles shown in it.
     */
    public static class NewsBean extends BaseBean {

        private String title;
        /**
         * Null or empty when a section comes without articles.
         */
        private List<ArticlesBean> articles;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public void setArticles(List<ArticlesBean> articles) {
            this.articles = articles;
        }

        /**
         * One article: id, title, cover image URL and creation time.
         */
        public static class ArticlesBean extends BaseBean {

            private String id;
            private String title;
            private String image_text;
            /**
             * Kept as the server's text; no date parsing or formatting happens here.
             */
            private String create_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage_text() {
                return image_text;
            }

            public void setImage_text(String image_text) {
                this.image_text = image_text;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
