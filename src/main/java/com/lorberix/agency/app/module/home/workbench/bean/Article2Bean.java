package com.lorberix.agency.app.module.home.workbench.bean;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

/**
 * A marketing news channel: its id and title, and (in the recommend answer) the channel's
 * articles. ArticlesBean is also the row of a channel's article list.
 */
public class Article2Bean extends BaseBean {

    private String id;
    private String title;
    private List<ArticlesBean> articles;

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

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
    }

    /**
     * One marketing article: id, title, cover image URL and creation time.
     */
    public static class ArticlesBean extends BaseBean {

        private String id;
        private String title;
        private String image;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
