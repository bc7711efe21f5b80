// Stand-in for Baidu OCR's error (com.baidu.ocr.sdk.exception.OCRError): the type the app's listeners take.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
}
