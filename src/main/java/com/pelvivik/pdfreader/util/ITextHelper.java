/*
 * The PDF work of the app, through iText: a PDF's text, page after page; a PDF made of a title, a
 * picture and a description; and several PDFs joined into one.
 */
package com.pelvivik.pdfreader.util;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class ITextHelper {

    public String getText(String pdfPath) throws IOException {
        PdfReader reader=new PdfReader(pdfPath);
        StringBuilder text=new StringBuilder();
        // iText numbers pages from 1, so the loop runs up to and including getNumberOfPages; each
        // page's text ends in a newline, so pages A and B give A, newline, B, newline.
        for(int i=1;i<=reader.getNumberOfPages();i++){
            text.append(PdfTextExtractor.getTextFromPage(reader,i)).append("\n");
        }
        reader.close();
        return text.toString();
    }

    public void extractText(String pdfPath,String txtPath) throws IOException {
        // The whole text is read before the writer opens, so an unreadable PDF throws before
        // txtPath is created or overwritten.
        String text=getText(pdfPath);
        FileWriter writer=new FileWriter(txtPath);
        writer.write(text);
        writer.close();
    }

    public void imageToPdf(String imagePath,String pdfPath,String title,String description) throws DocumentException, IOException {
        Document document=new Document();
        PdfWriter.getInstance(document,new FileOutputStream(pdfPath));
        document.open();
        document.add(new Paragraph(title));
        Image image=Image.getInstance(imagePath);
        // Fits the image inside the space between the margins and keeps its shape; with the
        // default A4 page of 595 by 842 points and 36-point margins, that box is 523 by 770.
        image.scaleToFit(document.right()-document.left(),document.top()-document.bottom());
        document.add(image);
        document.add(new Paragraph(description));
        document.close();
    }

    public static void concatenatePdfs(List<File>files,File target) throws DocumentException, IOException {
        Document document=new Document();
        PdfCopy copy=new PdfCopy(document,new FileOutputStream(target));
        document.open();
        // PdfCopy copies whole pages, so they are appended in the order of files, and each reader
        // is closed once its pages are added.
        for(File file:files){
            PdfReader reader=new PdfReader(file.getAbsolutePath());
            copy.addDocument(reader);
            reader.close();
        }
        document.close();
    }
}
