package ch.daldadex.together.print;

import com.itextpdf.text.Document;

/**
 * The metadata of a PDF document: title, subject, keywords, author and creator; null ones are left out.
 */
public class MetaData {

    private final String title;
    private final String subject;
    private final String keywords;
    private final String author;
    private final String creator;

    public MetaData(String title, String subject, String keywords, String author, String creator) {
        this.title = title;
        this.subject = subject;
        this.keywords = keywords;
        this.author = author;
        this.creator = creator;
    }

    /**
     * Adds the metadata to the document; this must happen before the document is opened.
     */
    public void setMetaData(Document document) {
        if (title != null) {
            document.addTitle(title);
        }
        if (subject != null) {
            document.addSubject(subject);
        }
        if (keywords != null) {
            document.addKeywords(keywords);
        }
        if (author != null) {
            document.addAuthor(author);
        }
        if (creator != null) {
            document.addCreator(creator);
        }
    }
}
