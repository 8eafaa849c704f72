package com.wellemex.libdatarepository.bean;

/**
 * Reply of app-v/check. No screen here checks for updates, so it holds nothing yet.
 */
public class AppVersionBean {
}
