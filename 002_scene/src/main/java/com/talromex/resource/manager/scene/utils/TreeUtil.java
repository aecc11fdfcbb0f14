/*
 * Builds a forest from a flat list of TreeVo nodes linked by id and parentId, then marks and
 * prunes nodes by viewing rights. bulidTree takes nodes with an empty parentId as roots and
 * recursively attaches children, filling depth, parent text, the parent link and the
 * hasChildren/parent flags. setTreeNodeAuthLook relies on those parent links to make every
 * ancestor of a granted node visible. removeNoAuthLookNode then walks down from the root list
 * dropping hidden subtrees, so the three calls are meant to run in that order on nodes shared
 * between the flat list and the tree.
 */
package com.talromex.resource.manager.scene.utils;

import com.talromex.resource.manager.scene.common.TreeVo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>Title: 树构造工具类</p>
 */
public class TreeUtil {

    /**
     * 根据VO列表构造树，即：id和parentId配置形成的树
     *
     * @param treeVoList
     * @param <T>
     * @return
     */
    public static <T extends TreeVo> List<T> bulidTree(List<T> treeVoList) {
        // Nodes whose parent chain never reaches a node with an empty parentId, such as those
        // pointing at a missing id, are left out of the result.
        List<T> resultList = new ArrayList<>();
        for (T treeVo : treeVoList) {
            //父节点为空
            if (StringUtils.isEmpty(treeVo.getParentId())) {
                treeVo.setChildNodes(new ArrayList<TreeVo>());
                treeVo.setDeep(1);
                // Each recursive call rescans the whole list, so building costs about n scans of n
                // nodes.
                bulidChildrenTree(treeVoList, treeVo, treeVo.getChildNodes());
                setTreeParentType(treeVo);
                resultList.add(treeVo);
            }
        }
        return resultList;
    }

    /**
     * 根据VO列表和父treeVo构造孩子节点树
     *
     * @param treeVoList
     * @param parentTreeVo
     * @param <T>
     */
    public static <T extends TreeVo> void bulidChildrenTree(
            List<T> treeVoList,
            T parentTreeVo,
            List<TreeVo> childrenNodeList) {
        for (T treeVo : treeVoList) {
            // Every node that becomes a parent needs a non-null id, or equals throws
            // NullPointerException.
            if (parentTreeVo.getId().equals(treeVo.getParentId())) {
                treeVo.setChildNodes(new ArrayList<>());
                treeVo.setParentText(parentTreeVo.getText());
                treeVo.setParentTreeVo(parentTreeVo);
                // Depth grows by one per level: a root is 1, its children 2, its grandchildren 3.
                treeVo.setDeep(parentTreeVo.getDeep() + 1);
                bulidChildrenTree(treeVoList, treeVo, treeVo.getChildNodes());
                // Runs after the recursive call, once the child list is filled, so the flags
                // reflect the real child count.
                setTreeParentType(treeVo);
                childrenNodeList.add(treeVo);
            }
        }
    }

    /**
     * 设置所有树节点具有可以权限
     *
     * @param treeVoList
     * @param <T>
     */
    public static <T extends TreeVo> void setAllTreeNodeAuth(List<T> treeVoList) {
        for (TreeVo treeVo : treeVoList) {
            treeVo.setAuth(true);
        }
    }

    /**
     * 根据节点ID列表设置是否可以查看该树节点
     *
     * @param treeVoList
     * @param authList
     * @param <T>
     */
    public static <T extends TreeVo> void setTreeNodeAuthLook(List<T> treeVoList, List<String> authList) {
        // A null or empty authList returns without touching any flags, so nodes keep whatever auth
        // and canLook values they already had.
        if (authList == null || authList.size() == 0) {
            return;
        } else {
            Set<String> authSet = new HashSet<>(authList);
            //设置当前节点是否可查看
            for (TreeVo treeVo : treeVoList) {
                if (authSet.contains(treeVo.getId())) {
                    treeVo.setAuth(true);
                    treeVo.setCanLook(true);
                }
            }
            //设置父节点是否可查看
            for (TreeVo treeVo : treeVoList) {
                if (treeVo.getAuth() != null && treeVo.getAuth()) {
                    TreeVo parentTreeVo = treeVo.getParentTreeVo();
                    // The walk stops at the first ancestor that is already visible. That ancestor
                    // was either granted, and gets its own walk in this loop, or was marked by an
                    // earlier walk that already continued above it.
                    while (parentTreeVo != null && (parentTreeVo.getCanLook() == null || !parentTreeVo.getCanLook())) {
                        parentTreeVo.setCanLook(true);
                        parentTreeVo.setAuth(true);
                        parentTreeVo = parentTreeVo.getParentTreeVo();
                    }
                }
            }
        }
    }

    /**
     * 去除不能被查看的节点
     *
     * @param treeVoList
     * @param <T>
     */
    public static <T extends TreeVo> void removeNoAuthLookNode(List<T> treeVoList) {
        // Pass the root list: recursion follows childNodes, and removing a node drops its whole
        // subtree. Removal goes through Iterator.remove to avoid ConcurrentModificationException,
        // so the list must support removal.
        if (treeVoList == null) {
            return;
        }
        Iterator<T> treeVoIterator = treeVoList.iterator();
        T treeVo;
        while (treeVoIterator.hasNext()) {
            treeVo = treeVoIterator.next();
            // A null canLook counts as hidden.
            if (treeVo.getCanLook() != null && treeVo.getCanLook()) {
                removeNoAuthLookNode(treeVo.getChildNodes());
            } else {
                treeVoIterator.remove();
            }
        }
    }

    private static void setTreeParentType(TreeVo treeVo) {
        // hasChildren and parent always get the same value, and neither is recomputed after
        // pruning.
        if (treeVo.getChildNodes().size() > 0) {
            treeVo.setHasChildren(true);
            treeVo.setParent(true);
        } else {
            treeVo.setHasChildren(false);
            treeVo.setParent(false);
        }
    }

}
