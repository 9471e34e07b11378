package com.ibm.xtools.uml.redefinition;

import java.util.Collection;

import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Port;

/**
 * Represents the inherited (or local version) of a port taking in account
 * redefinitions.
 */
public interface PortRedefinition
        extends PropertyRedefinition<Port> {

    /**
     * Gets the provided interfaces associated to the port.
     */
    public Collection<Interface> getProvideds();

    /**
     * Gets the required interfaces associated to the port.
     */
    public Collection<Interface> getRequireds();

    /**
     * Checks if this port is a service port. Returns true if the port is a
     * service port.
     */
    public boolean isService();

    /**
     * Checks if this port is a behavior port. Returns true if the port is a
     * behavior port.
     */
    public boolean isBehavior();


    /**
     * Sets the service property of the port. 
     */
    public void setIsService(boolean service) ;

    /**
     * Sets the behavior property of the port. 
     */
    public void setIsBehavior(boolean isBehavior);
}
