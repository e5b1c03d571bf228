/*
 * One node of a hierarchy delivered as a flat list. Each node carries its own id, the id of its
 * parent and a flag saying whether it has children, so callers can link nodes by matching parentId
 * to id. It also holds a node code and name, a subject, an education level and a float under key
 * h.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class VersionBean {

    @SerializedName( value = "c" )
    private int     eduLevel;

    @SerializedName( value = "a" )
    private int     id;

    /**
     * The flag only reports what the JSON holds. Nothing here checks it against the nodes that
     * name this one as their parent.
     */
    @SerializedName( value = "f" )
    private boolean isHaveChild;

    @SerializedName( value = "h" )
    private float   master;

    @SerializedName( value = "g" )
    private String  nodeCode;

    @SerializedName( value = "e" )
    private String  nodeName;

    /**
     * A missing key gives parentId 0, which callers can confuse with a real parent whose id is 0.
     */
    @SerializedName( value = "b" )
    private int     parentId;
    @SerializedName( value = "d" )
    private int     subject;

    public int getEduLevel() {

        return eduLevel;
    }

    public int getId() {

        return id;
    }

    public float getMaster() {

        return master;
    }

    public String getNodeCode() {

        return nodeCode;
    }

    public String getNodeName() {

        return nodeName;
    }

    public int getParentId() {

        return parentId;
    }

    public int getSubject() {

        return subject;
    }

    public boolean isHaveChild() {

        return isHaveChild;
    }

    public void setEduLevel( int eduLevel ) {

        this.eduLevel = eduLevel;
    }

    public void setId( int id ) {

        this.id = id;
    }

    /**
     * The setter is named setIsHaveChild while the getter is isHaveChild. Gson reads and writes
     * the field directly, so neither name affects parsing.
     */
    public void setIsHaveChild( boolean isHaveChild ) {

        this.isHaveChild = isHaveChild;
    }

    public void setMaster( float master ) {

        this.master = master;
    }

    public void setNodeCode( String nodeCode ) {

        this.nodeCode = nodeCode;
    }

    public void setNodeName( String nodeName ) {

        this.nodeName = nodeName;
    }

    public void setParentId( int parentId ) {

        this.parentId = parentId;
    }

    public void setSubject( int subject ) {

        this.subject = subject;
    }

}
