/*
 * Contract for the newsletter cache: observe it as LiveData, write the whole list through replace,
 * or empty it.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.newsletters.Newsletter;

import java.util.List;

/**
 * Locally cached newsletters.
 */
public interface INewsletterLocalDataSource {

    LiveData<List<Newsletter>> get();

    void replace(List<Newsletter> newsletters);

    void deleteAll();
}
