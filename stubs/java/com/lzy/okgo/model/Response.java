package com.lzy.okgo.model;

/** Stand-in for OkGo's response. */
public record Response<T>(T body) {
}
