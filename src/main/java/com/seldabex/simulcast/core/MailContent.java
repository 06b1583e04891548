/*
 * Gathers the parts of an outgoing mail message through plain getters and setters: a plain-text
 * body, an HTML body, a subject and attachments as activation DataSource objects. Every part
 * starts as null.
 */
package com.seldabex.simulcast.core;

import javax.activation.DataSource;

/**
 * {@link MailContent} is a helper class to collect the data necessary to create mail to be sent.
 */
public class MailContent {

    private String textText;

    private String htmlText;

    private String subject;

    /**
     * The array is stored and returned by reference, so changing it after setAttachments also
     * changes what getAttachments returns.
     */
    private DataSource[] attachments;

    public String getTextText() {
        return textText;
    }

    public String getHtmlText() {
        return htmlText;
    }

    public String getSubject() {
        return subject;
    }

    public DataSource[] getAttachments() {
        return attachments;
    }

    public void setTextText(String textText) {
        this.textText = textText;
    }

    public void setHtmlText(String htmlText) {
        this.htmlText = htmlText;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAttachments(DataSource[] attachments) {
        this.attachments = attachments;
    }
}
