/*
 * Holds one video as plain mutable fields with paired getters and setters, nesting the course and
 * its comments as static inner beans that share the same BaseBean parent. Nothing is computed or
 * checked here, so every field stays null until a setter fills it, and whoever reads the detail
 * parts decides how to handle their absence.
 */
package com.lorberix.agency.app.module.home.college.shipin.frag;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

/**
 * A business school video. In a category list it carries id, cid (its course), title and cover
 * image (image_text); its detail adds the play URL (link_text), the intro, the course with its
 * author, and the latest comments.
 */
public class VideoBean extends BaseBean {

    /**
     * Both ids are kept as strings: id names the video and cid its course, and no numeric range or
     * format is checked.
     */
    private String id;
    private String cid;
    private String title;
    private String image_text;
    private String link_text;
    private String intro;
    /**
     * Stays null unless set, so a reader going through getCourse() to the author or avatar must
     * check it first.
     */
    private CourseBean course;
    /**
     * The list is stored and returned as the same reference with no copy, so changes a caller
     * makes to it show in this bean; null unless set.
     */
    private List<CommentBean> comments;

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

    public String getLink_text() {
        return link_text;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    /**
     * The course a video belongs to: the author's avatar URL (avatar_text), name and the course intro.
     */
    public static class CourseBean extends BaseBean {

        /**
         * All three are strings as received; avatar_text is handed on as given, with no check that
         * it is a usable URL.
         */
        private String avatar_text;
        private String author;
        private String intro;

        public String getAvatar_text() {
            return avatar_text;
        }

        public void setAvatar_text(String avatar_text) {
            this.avatar_text = avatar_text;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

    /**
     * One comment on a video: the employee who wrote it, when, and its text.
     */
    public static class CommentBean extends BaseBean {

        /**
         * A nested bean that is null unless set, so reading the writer's name or post needs a null
         * check first.
         */
        private EmployeeBean employee;
        /**
         * Kept as the received string, with no parsing or time zone applied, so it is shown as the
         * server formats it.
         */
        private String create_time;
        private String content;

        public EmployeeBean getEmployee() {
            return employee;
        }

        public void setEmployee(EmployeeBean employee) {
            this.employee = employee;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * A comment's writer: avatar URL (avatar_path), name and post (job title).
         */
        public static class EmployeeBean extends BaseBean {

            /**
             * The writer's fields are plain strings; an unset one reads as null, not as an empty
             * string.
             */
            private String avatar_path;
            private String employee_name;
            private String post;

            public String getAvatar_path() {
                return avatar_path;
            }

            public void setAvatar_path(String avatar_path) {
                this.avatar_path = avatar_path;
            }

            public String getEmployee_name() {
                return employee_name;
            }

            public void setEmployee_name(String employee_name) {
                this.employee_name = employee_name;
            }

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }
        }
    }
}
