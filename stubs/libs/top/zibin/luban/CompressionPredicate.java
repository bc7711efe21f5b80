// Stand-in for Luban: decides per source path whether it is compressed (false: handed back as it is).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
