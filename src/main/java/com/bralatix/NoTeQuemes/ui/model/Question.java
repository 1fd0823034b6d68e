package com.bralatix.NoTeQuemes.ui.model;

/**
 * Plain holder for one credits entry's texts and its section id.
 */
public final class Question {

  public int id;
  public String section;
  public String title;
  public String author;
  public String image;
  public String link;

  public Question(int id, String section, String title, String author,String image,String link) {
    this.id = id;
    this.section = section;
    this.title = title;
    this.author = author;
    this.image = image;
    this.link = link;
  }
}
