// Stand-in for Umeng share's UMWeb, a shared web page, under the code's obfuscated name
// com.umeng.socialize.media.k: holds the url, b(String) the title, a(String) the description and
// a(h) the thumbnail (no share host here).
package com.umeng.socialize.media;

public class k {
    private final String url;
    private String title;
    private String description;
    private h thumb;

    public k(String url) {
        this.url = url;
    }

    public void b(String title) {
        this.title = title;
    }

    public void a(String description) {
        this.description = description;
    }

    public void a(h thumb) {
        this.thumb = thumb;
    }
}
