/*
 * Builds a tree of BuildNode objects from content events, with currentNode as the insertion point.
 * appendNode attaches a node under currentNode, or pushes it onto nodeStack when there is none,
 * and then makes it current. popNode steps back to the parent. characters and popNode both read
 * currentNode, so an appendNode call must come first.
 */
package app.ui.binding;

public class DocumentBuildHandler implements ContentEvents, BuildHandler {
   public BuildNode currentNode = null;
   public final NodeStack nodeStack = new NodeStack();
   public BuildDoc document = null;
   public final BuildDocFactory documentFactory;

   public DocumentBuildHandler() {
      this((BuildDocFactory)null);
   }

   /**
    * A null factory falls back to BuildDoc.DEFAULT, so documentFactory is never null.
    */
   public DocumentBuildHandler(BuildDocFactory documentFactory) {
      if (documentFactory == null) {
         this.documentFactory = BuildDoc.DEFAULT;
      } else {
         this.documentFactory = documentFactory;
      }

   }

   @Override
   public void characters(char[] chars, int start, int length) {
      BuildNode currNode = this.currentNode;
      // Consecutive character chunks merge into one TextNode when the current node already holds
      // one. Otherwise a new TextNode copies only chars[start, start+length).
      if (currNode.getValue() instanceof TextNode) {
         TextNode textNode = (TextNode)currNode.getValue();
         textNode.appendChars(chars, start, length);
      } else {
         currNode.addText(new TextNode(new String(chars, start, length)));
      }

   }

   @Override
   public void endDocument() {
   }

   @Override
   public void startDocument() {
   }

   @Override
   public String toString() {
      return this.document != null ? "BuildDoc: " + this.document.toString() : null;
   }

   @Override
   public String getName() {
      return this.document != null ? this.document.getName() : null;
   }

   @Override
   public void setDocument(BuildDoc document) {
      this.document = document;
      // Needs a non-null document, because its toString result is pushed onto nodeStack.
      this.nodeStack.pushString(document.toString());
   }

   @Override
   public BuildDoc getDocument() {
      return this.document;
   }

   @Override
   public int getDepth() {
      return this.document != null ? this.document.getDepth() : -1;
   }

   @Override
   public void appendNode(BuildNode node) {
      if (this.currentNode == null) {
         this.nodeStack.push(node);
      } else {
         this.currentNode.appendChild(node);
      }

      this.currentNode = node;
   }

   @Override
   public NodeStack getNodeStack() {
      return this.nodeStack;
   }

   @Override
   public void popNode(BuildNode node) {
      // If getParent returns null at the root, the next appendNode pushes a new root onto
      // nodeStack.
      this.currentNode = this.currentNode.getParent();
   }
}
