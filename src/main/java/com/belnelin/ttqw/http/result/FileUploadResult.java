package com.belnelin.ttqw.http.result;

public class FileUploadResult extends BaseResult {
}
